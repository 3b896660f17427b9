package comm.piercingphoto.photomaker.AppScreens;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import comm.piercingphoto.photomaker.AppUtils.PPE_AutoResizeTextSticker;
import comm.piercingphoto.photomaker.AppUtils.PPE_MainStickerView;
import comm.piercingphoto.photomaker.AppUtils.TouchImageView;
import comm.piercingphoto.photomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

// This file is an excerpt of a larger editor activity: it holds the image-editing helpers,
// the popup and text-handling logic, and the adapters for filters, fonts and stickers.
// Members of the full class used here, declared elsewhere in it:
// String[] filterstringarray
// public void facebookShowInterstitialAds(Activity activity)
// void methodto_addAppStickers(int mode, Bitmap bitmap, int option)
// public void removeImageViewControll()
public class PPE_Activity_Editor_App extends AppCompatActivity implements PPE_MainStickerView.TouchEventListener, PPE_AutoResizeTextSticker.TextStickerListener {

    public static Bitmap editor_finalbitmap;
    ImageView iv_AppStickers, iv_Sticker, iv_Opacity, iv_ColorFilter;
    ImageView closeTextStickerView;
    RelativeLayout editor_RelativeLayout;
    LinearLayout editor_bottomLinear, seekbar_LinearLayout, AppStickers_Linear, ColorFilter_Linear, TextBase_Linear, usertext_Linear;
    Bitmap sourcebitmap;
    TouchImageView iv_UserPhoto;
    int appstickerindex = -1;

    String path;
    File stoer_filepath;

    ArrayList<Typeface> custom_typefacelist = new ArrayList<>();
    PPE_AutoResizeTextSticker currentTextSticker = null;

    /**
     * Puts every text sticker in editor_RelativeLayout into its disabled state and removes
     * stickers whose text is empty. It then hides the soft keyboard.
     */
    void AddUserText_borderhandler() {
        int TotalKeyWindowcount = editor_RelativeLayout.getChildCount();
        for (int i = 0; i < TotalKeyWindowcount; i++) {
            if (editor_RelativeLayout.getChildAt(i) instanceof PPE_AutoResizeTextSticker) {
                PPE_AutoResizeTextSticker obj = ((PPE_AutoResizeTextSticker) (PPE_AutoResizeTextSticker) findViewById(editor_RelativeLayout.getChildAt(i).getId()));
                obj.disableAll();
                if (obj.textViewArt.getText().toString().isEmpty()) {
                    editor_RelativeLayout.removeView(obj);
                }
                close_systemkbd(PPE_Activity_Editor_App.this);
            }
        }
    }

    void methodto_AddUserText(String msg) {
        AddUserText_borderhandler();
        counter++;
        final PPE_AutoResizeTextSticker textArt1 = new PPE_AutoResizeTextSticker(getApplicationContext(), this);
        textArt1.setColorText(Color.RED);
        // Ids come from counter, which is incremented first, so the first sticker gets id 1.
        // AddUserText_borderhandler looks each sticker up again by this id, so ids must stay
        // unique within the activity.
        textArt1.setId(counter);

        // The cast requires the sticker to already carry RelativeLayout.LayoutParams before it is
        // added to editor_RelativeLayout.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) textArt1.getLayoutParams();
        // Places the sticker 200 px up and left of the photo's centre. A 1080 x 1440 photo gives
        // margins of 340 and 520.
        p.leftMargin = iv_UserPhoto.getWidth() / 2 - 200;
        p.topMargin = iv_UserPhoto.getHeight() / 2 - 200;
        textArt1.setLayoutParams(p);

        textArt1.setText(msg);
        editor_RelativeLayout.addView(textArt1);

        textArt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImageViewControll();
                textArt1.bringToFront();
                editor_bottomLinear.setVisibility(View.INVISIBLE);
                usertext_Linear.setVisibility(View.VISIBLE);
                TextBase_Linear.setVisibility(View.VISIBLE);
                closeTextStickerView.setVisibility(View.VISIBLE);
                ColorFilter_Linear.setVisibility(View.GONE);
                // The other stickers are disabled only after this one has been raised, and it then
                // becomes the target for font changes.
                AddUserText_borderhandler();
                currentTextSticker = textArt1;
            }
        });
        currentTextSticker = textArt1;
    }

    void close_systemkbd(Activity context) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            // getCurrentFocus() is null when no view has focus. The resulting exception is
            // swallowed, so the call is then a no-op.
            inputManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    Bitmap setBrightnessContrastSaturation(float contrast, float brightness, float saturation) {

        final float[] mBrightnessArray;
        // The RGB channels are scaled by contrast and then shifted by brightness, and alpha passes
        // through unchanged. With contrast 1.2 and brightness 10, a channel value of 100 becomes
        // 100 * 1.2 + 10 = 130. Results are clamped to 0..255.
        mBrightnessArray = new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0};

        ColorMatrix cmBrightness = new ColorMatrix(mBrightnessArray);

        // Draws into a new bitmap of the same size and config, so sourcebitmap itself is not
        // modified.
        Bitmap finalBitmap = Bitmap.createBitmap(sourcebitmap.getWidth(),
                sourcebitmap.getHeight(), sourcebitmap.getConfig());

        Canvas canvas = new Canvas(finalBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cmBrightness));
        canvas.drawBitmap(sourcebitmap, 0, 0, paint);

        // setSaturation replaces the contrast/brightness matrix, so the second pass only desaturates
        cmBrightness.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(cmBrightness));
        canvas.drawBitmap(finalBitmap, 0, 0, paint);

        return finalBitmap;
    }

    private int counter = 0;
    private int current_textstyle = -1;

    private void backDialog() {
        final Dialog custom_exitpopdialogobj = new Dialog(this);
        custom_exitpopdialogobj.requestWindowFeature(Window.FEATURE_NO_TITLE);
        custom_exitpopdialogobj.setContentView(R.layout.girl_custom_exitpopdialog);
        // Not cancelable, so back and outside taps are ignored and only the three buttons close
        // the dialog.
        custom_exitpopdialogobj.setCancelable(false);

        ImageView popup_close = (ImageView) custom_exitpopdialogobj.findViewById(R.id.popup_close);
        LinearLayout exit_yes = (LinearLayout) custom_exitpopdialogobj.findViewById(R.id.exit_yes);
        LinearLayout exit_no = (LinearLayout) custom_exitpopdialogobj.findViewById(R.id.exit_no);
        TextView title = (TextView) custom_exitpopdialogobj.findViewById(R.id.dialogtitle);
        TextView Message = (TextView) custom_exitpopdialogobj.findViewById(R.id.dialogmessage);

        title.setText("Discard");
        Message.setText("Discard changes?");

        popup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button acts 100 ms after the tap, on a Handler of the current thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        custom_exitpopdialogobj.dismiss();
                    }
                }, 100);
            }
        });
        exit_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Discarding returns to the first screen and finishes this editor.
                        startActivity(new Intent(PPE_Activity_Editor_App.this, PPE_Activity_FirstScreen_App.class));
                        finish();
                        custom_exitpopdialogobj.dismiss();
                    }
                }, 100);
            }
        });
        exit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        custom_exitpopdialogobj.dismiss();
                    }
                }, 100);
            }
        });

        custom_exitpopdialogobj.show();
    }

    class TextStyleAdapter extends RecyclerView.Adapter<TextStyleAdapter.ViewHolder> {
        private int selectedPos = -1;
        private Context mContext;

        public TextStyleAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);

            View view = inflater.inflate(R.layout.girl_recycler_fontitem, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // Fonts are matched to rows by index, so custom_typefacelist order is the list order.
            viewHolder.textfiltername.setTypeface(custom_typefacelist.get(position));

            viewHolder.text_style_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no text sticker yet, only the highlight moves and no font is
                        // applied.
                        if (currentTextSticker != null) {
                            currentTextSticker.setFont(custom_typefacelist.get(position));
                        }
                        // current_textstyle lives on the activity, so the highlighted font
                        // persists independently of this adapter instance. The value -1 highlights
                        // none.
                        current_textstyle = position;
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        Toast.makeText(mContext, "Text sticker is not selected", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            if (current_textstyle == position) {
                viewHolder.text_style_parent.setBackgroundResource(R.drawable.rounded_corner_shape);
                viewHolder.textfiltername.setTextColor(mContext.getResources().getColor(R.color.selectedcolorvalue));
            } else {
                viewHolder.text_style_parent.setBackgroundColor(Color.TRANSPARENT);
                viewHolder.textfiltername.setTextColor(mContext.getResources().getColor(R.color.blackcolorvalue));
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textfiltername;
            LinearLayout text_style_parent;

            public ViewHolder(View itemView) {
                super(itemView);
                textfiltername = (TextView) itemView.findViewById(R.id.textfiltername);
                text_style_parent = (LinearLayout) itemView.findViewById(R.id.text_style_parent);
            }
        }

        @Override
        public int getItemCount() {
            return custom_typefacelist.size();
        }
    }

    /**
     * Index into filterstringarray of the highlighted filter. Starting at 0 highlights the
     * no-filter entry.
     */
    private int selectedfilter = 0;

    class ImageFiltersAdapter extends RecyclerView.Adapter<ImageFiltersAdapter.ViewHolder> {
        private Context mContext;

        public ImageFiltersAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);

            View view = inflater.inflate(R.layout.girl_decoration_subitem, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            viewHolder.textfiltername.setImageBitmap(editor_finalbitmap);
            // Each thumbnail is editor_finalbitmap tinted with that entry's colour.
            // filterstringarray entries must be strings Color.parseColor accepts, or binding
            // throws.
            viewHolder.textfiltername.setColorFilter(Color.parseColor(filterstringarray[position]), PorterDuff.Mode.MULTIPLY);

            viewHolder.textfiltername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Position 0 is the no-filter entry. It clears the tint and puts
                        // sourcebitmap back on the photo. Every other entry multiplies its colour
                        // over the photo.
                        if (position > 0) {
                            iv_UserPhoto.setColorFilter(Color.parseColor(filterstringarray[position]), PorterDuff.Mode.MULTIPLY);
                        } else {
                            iv_UserPhoto.setColorFilter(null);
                            iv_UserPhoto.setImageBitmap(sourcebitmap);
                        }

                        selectedfilter = position;
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        Toast.makeText(mContext, "Text sticker is not selected", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            if (selectedfilter == position) {
                viewHolder.text_style_parent.setBackgroundColor(mContext.getResources().getColor(R.color.selectedcolorvalue));
            } else {
                viewHolder.text_style_parent.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView textfiltername;
            LinearLayout text_style_parent;

            public ViewHolder(View itemView) {
                super(itemView);
                textfiltername = (ImageView) itemView.findViewById(R.id.textfiltername);
                text_style_parent = (LinearLayout) itemView.findViewById(R.id.text_style_parent);
            }
        }

        @Override
        public int getItemCount() {
            return filterstringarray.length;
        }
    }

    /**
     * Scans inward from each edge for the first column or row holding a non-zero pixel, so fully
     * transparent margins are cut away. Every scan reads each pixel with getPixel, so the cost
     * grows with width times height.
     */
    Bitmap methodto_trim_bitmap(Bitmap b) {
        int imgHeight = b.getHeight();
        int imgWidth = b.getWidth();
        int smallX = 0, largeX = 0, smallY = 0, largeY = 0;
        //X
        outerloop:
        for (int i = 0; i < imgWidth; i++) {
            for (int k = 0; k < imgHeight; k++) {
                if (b.getPixel(i, k) != 0) {
                    smallX = i;
                    break outerloop;
                }
            }
        }
        outerloop:
        for (int i = imgWidth - 1; i >= 0; i--) {
            for (int k = 0; k < imgHeight; k++) {
                if (b.getPixel(i, k) != 0) {
                    largeX = i;
                    break outerloop;
                }
            }
        }

        //Y
        outerloop:
        for (int i = 0; i < imgHeight; i++) {
            for (int k = 0; k < imgWidth; k++) {
                if (b.getPixel(k, i) != 0) {
                    smallY = i;
                    break outerloop;
                }
            }
        }
        outerloop:
        for (int i = imgHeight - 1; i >= 0; i--) {
            for (int k = 0; k < imgWidth; k++) {
                if (b.getPixel(k, i) != 0) {
                    largeY = i;
                    break outerloop;
                }
            }
        }

        // A bitmap with no non-zero pixel leaves every bound at 0, so the width and height passed
        // here are 0 and createBitmap throws. During a save that exception is caught in
        // doInBackground and reported as a failed save.
        return Bitmap.createBitmap(b, smallX, smallY, largeX - smallX, largeY - smallY);
    }

    class ImageSaveHandler extends AsyncTask<Void, Void, Void> {
        boolean saveSucceeded;
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PPE_Activity_Editor_App.this);
            progressDialog.setMessage("Saving your image . . .");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                editor_RelativeLayout.postInvalidate();
                editor_RelativeLayout.setDrawingCacheEnabled(true);
                editor_RelativeLayout.buildDrawingCache();
                Bitmap bmfromdrawingCache = Bitmap.createBitmap(editor_RelativeLayout.getDrawingCache());
                editor_RelativeLayout.destroyDrawingCache();

                // The file is written to stoer_filepath, but the media scan in onPostExecute uses
                // path. Both must name the same file for the saved image to be indexed.
                FileOutputStream fop = new FileOutputStream(stoer_filepath);
                Bitmap trimmed_toappbitmap = methodto_trim_bitmap(bmfromdrawingCache);
                // JPEG at quality 80. The trimmed bitmap is what is stored, not the full layout
                // capture.
                trimmed_toappbitmap.compress(Bitmap.CompressFormat.JPEG, 80, fop);
                fop.flush();
                fop.close();

                // Read by onPostExecute to choose between the share screen and the failure toast.
                saveSucceeded = true;
            } catch (Exception e) {
                saveSucceeded = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (saveSucceeded) {
                MediaScannerConnection.scanFile(PPE_Activity_Editor_App.this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.e("ExternalStorage", "Scanned " + path + ":");
                        Log.e("ExternalStorage", "-> uri=" + uri);
                    }
                });
                final Dialog dialogTransparent = new Dialog(PPE_Activity_Editor_App.this, android.R.style.Theme_Black);
                LayoutInflater factory = LayoutInflater.from(PPE_Activity_Editor_App.this);
                final View dialogview = factory.inflate(R.layout.layout_remove_border, null);

                dialogTransparent.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogTransparent.getWindow().setBackgroundDrawableResource(R.color.transparent);
                dialogTransparent.setContentView(dialogview);
                dialogTransparent.setCancelable(false);
                dialogTransparent.show();
                // The overlay stays up for 800 ms. After that the share screen opens with the
                // saved file's absolute path under "imgPath", and the editor finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogTransparent.dismiss();

                        Intent i = new Intent(getApplicationContext(), PPE_Activity_ImageShare.class);
                        i.putExtra("imgPath", stoer_filepath.getAbsolutePath());
                        startActivity(i);

                        facebookShowInterstitialAds(PPE_Activity_Editor_App.this);
                        finish();
                    }
                }, 800);
            } else {
                Toast.makeText(PPE_Activity_Editor_App.this, "Saving failed!", Toast.LENGTH_SHORT).show();
            }
            // Dismissed on both the success and the failure path.
            progressDialog.dismiss();
        }
    }

    class AppStickersAdapter extends RecyclerView.Adapter<AppStickersAdapter.MyViewHolder> {
        ArrayList<String> app_stickerslist;
        int selectedOption;
        boolean showBackground;

        public AppStickersAdapter(ArrayList<String> app_stickerslist, int selectedOption, boolean showBackground) {
            this.app_stickerslist = app_stickerslist;
            this.selectedOption = selectedOption;
            this.showBackground = showBackground;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.girl_appsticker_subitem, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            if (showBackground) holder.iv_crown.setBackgroundResource(R.drawable.background);

            // appstickerindex is an activity field shared by every AppStickersAdapter, and -1
            // means no sticker is highlighted.
            if (appstickerindex == position) {
                holder.appsticker_parent.setBackgroundResource(R.drawable.rounded_corner_shape);
            } else {
                holder.appsticker_parent.setBackgroundColor(Color.WHITE);
            }

            File imgFile = new File(app_stickerslist.get(position));
            String uri = Uri.decode(Uri.fromFile(imgFile).toString());
            ImageLoader.getInstance().displayImage(uri, holder.iv_crown);


            holder.iv_crown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appstickerindex = position;
                    // BitmapFactory.decodeFile returns null for a missing or undecodable file, and
                    // that null is passed on unchanged.
                    Bitmap stickerBitmap= BitmapFactory.decodeFile(app_stickerslist.get(position));
                    methodto_addAppStickers(0, stickerBitmap, selectedOption);
                    iv_AppStickers.setImageResource(R.drawable.hairstyleeditor_unpresed);
                    iv_Sticker.setImageResource(R.drawable.ic_sticker);
                    iv_Opacity.setImageResource(R.drawable.opacityeditor_unpresed);
                    //Hide item view pop up window
                    seekbar_LinearLayout.setVisibility(View.GONE);
                    AppStickers_Linear.setVisibility(View.GONE);

                    // After a sticker is picked, the sticker panel closes and the colour filter
                    // panel opens if it was hidden.
                    if (ColorFilter_Linear.getVisibility() == View.GONE) {
                        AppStickers_Linear.setVisibility(View.GONE);
                        ColorFilter_Linear.setVisibility(View.VISIBLE);
                        iv_ColorFilter.setImageResource(R.drawable.color_filtereditor_presed);
                    }
                    // Rebinds every row so the highlight moves to the new appstickerindex.
                    notifyDataSetChanged();
                }
            });
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_crown;
            LinearLayout appsticker_parent;

            public MyViewHolder(View view) {
                super(view);
                iv_crown = (ImageView) view.findViewById(R.id.appsticker_image);
                appsticker_parent = (LinearLayout) view.findViewById(R.id.appsticker_parent);
            }
        }

        @Override
        public int getItemCount() {
            return app_stickerslist.size();

        }
    }
}
