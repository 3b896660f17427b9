package comm.piercingphoto.photomaker.AppScreens;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import comm.piercingphoto.photomaker.AppUtils.PPE_AutoResizeTextSticker;
import comm.piercingphoto.photomaker.AppUtils.PPE_AutoResizeTextView;
import comm.piercingphoto.photomaker.AppUtils.PPE_DpToPxHelper;
import comm.piercingphoto.photomaker.AppUtils.PPE_MainStickerView;
import comm.piercingphoto.photomaker.AppUtils.PPE_StickerDataUtils;
import comm.piercingphoto.photomaker.AppUtils.TouchImageView;
import comm.piercingphoto.photomaker.PPETextDialog;
import comm.piercingphoto.photomaker.R;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;

/**
 * Editor screen: the user photo sits in editor_RelativeLayout with stickers stacked over it, and
 * this activity receives their touch, edit and delete callbacks to switch the bottom panels.
 */
public class PPE_Activity_Editor_App extends AppCompatActivity implements PPE_MainStickerView.TouchEventListener, PPE_AutoResizeTextSticker.TextStickerListener{

    ImageView iv_Usertext, iv_Imagefilter, iv_AdjustImage;
    TextView user_text_base_txt, image_filter_txt, adjust_txt;
    LinearLayout usertext_Linear,TextBase_Linear,ColorFilter_Linear, Adjust_Linear;
    RecyclerView FiltersListView;

    LinearLayout AppStickers_Linear;
    /**
     * Holds every sticker added by methodto_addAppStickers; onDelete removes from it, and an empty
     * list resets the sticker panels.
     */
    ArrayList<PPE_MainStickerView> stickerlist = new ArrayList<>();
    /**
     * The sticker most recently added.
     */
    PPE_MainStickerView tstview = null;

    Animation Animationobj;
    LinearLayout seekbar_LinearLayout, editor_bottomLinear;
    ImageView iv_AppStickers, iv_Sticker, iv_Opacity, iv_ColorFilter ;
    TextView app_sticker_txt, sticker_text;

    TouchImageView iv_UserPhoto;

    /**
     * The sticker last touched or reported through onEdit; onDelete removes this one.
     */
    private View stickerview_helpers;
    RelativeLayout editor_RelativeLayout;

    ImageView closeTextStickerView;



    /*************************************Select_UserPhoto_Popup.******************************************************/
    File camera_fileobj;
    /**
     * Offers camera (request 555) or gallery (request 666) as the photo source; both results are
     * handled in onActivityResult.
     */
    void methodto_select_userimage() {
        final Dialog select_userimage = new Dialog(this, R.style.AlertDialogCustom);
        select_userimage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        select_userimage.setContentView(R.layout.fpiercingselect_userimagedialog);
        select_userimage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // dimAmount takes effect only together with FLAG_DIM_BEHIND.
        select_userimage.getWindow().getAttributes().dimAmount = 0.7f;
        select_userimage.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Back dismisses the dialog, but a tap outside it does not.
        select_userimage.setCancelable(true);
        select_userimage.setCanceledOnTouchOutside(false);

        ImageView closeButton = select_userimage.findViewById(R.id.popup_close);
        LinearLayout cameraButton = select_userimage.findViewById(R.id.CameraButton);
        LinearLayout galleryButton = select_userimage.findViewById(R.id.GalleryButton);

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Handler handler = new Handler();
                // The dialog is dismissed inside the delayed runnable, after the next activity has
                // been started.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            // Each capture uses the same file name, so a new photo overwrites the
                            // previous temp file. Shared storage is used when mounted, otherwise
                            // the app's private files directory.
                            camera_fileobj = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpeg");
                        } else {
                            camera_fileobj = new File(getFilesDir(), "temp_photo.jpeg");
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(camera_fileobj));
                        startActivityForResult(intent, 555);
                        select_userimage.dismiss();
                    }
                }, 100);
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, 666);
                        select_userimage.dismiss();
                    }
                }, 100);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        select_userimage.dismiss();
                    }
                }, 100);
            }
        });
        select_userimage.show();
    }

    /*************************************Select_UserPhoto_Popup.******************************************************/


    @Override
    public void onEdit(final PPE_AutoResizeTextView textViewArt, final String str) {
        PPETextDialog dialog = new PPETextDialog(this, str, new PPETextDialog.TextDialogListener() {

            @Override
            public void onDonePressed(final String text) {


                        app_sticker_txt.setTextColor(getResources().getColor(R.color.whitecolorvalue));
                        iv_AppStickers.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);
                        iv_Sticker.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);
                        user_text_base_txt.setTextColor(getResources().getColor(R.color.selectedcolorvalue));
                        iv_Usertext.setColorFilter(getResources().getColor(R.color.selectedcolorvalue), PorterDuff.Mode.SRC_IN);
                        app_sticker_txt.setVisibility(View.GONE);
                        sticker_text.setVisibility(View.GONE);
                        user_text_base_txt.setVisibility(View.VISIBLE);
                        image_filter_txt.setVisibility(View.GONE);
                        adjust_txt.setVisibility(View.GONE);
                        image_filter_txt.setTextColor(getResources().getColor(R.color.whitecolorvalue));
                        iv_Imagefilter.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);
                        adjust_txt.setTextColor(getResources().getColor(R.color.whitecolorvalue));
                        iv_AdjustImage.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);
                        // INVISIBLE, not GONE, so the bottom bar keeps its space while the text
                        // panel is shown.
                        editor_bottomLinear.setVisibility(View.INVISIBLE);
                        AppStickers_Linear.setVisibility(View.GONE);
                        ColorFilter_Linear.setVisibility(View.GONE);
                        Adjust_Linear.setVisibility(View.GONE);
                        FiltersListView.setVisibility(View.GONE);
                        usertext_Linear.setVisibility(View.VISIBLE);
                        TextBase_Linear.setVisibility(View.VISIBLE);
                        closeTextStickerView.setVisibility(View.VISIBLE);


                // The new text reaches the sticker 100 ms after Done, not during this call, so
                // code that reads textViewArt right after onDonePressed still sees the old text.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textViewArt.setText(text);
                    }
                }, 100);
            }
        });

        dialog.show();

    }


    @Override
    public void onBackPressed() {
        // While the text panel is open, back closes it and returns to the sticker tab; only
        // otherwise does it reach backDialog().
        if (usertext_Linear.getVisibility()==View.VISIBLE) {
            usertext_Linear.setVisibility(View.GONE);
            TextBase_Linear.setVisibility(View.GONE);
            closeTextStickerView.setVisibility(View.GONE);
            editor_bottomLinear.setVisibility(View.VISIBLE);
            AddUserText_borderhandler();
            removeImageViewControll();
            ColorFilter_Linear.setVisibility(View.GONE);
            app_sticker_txt.setTextColor(getResources().getColor(R.color.selectedcolorvalue));
            iv_AppStickers.setColorFilter(getResources().getColor(R.color.selectedcolorvalue), PorterDuff.Mode.SRC_IN);
            iv_Sticker.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);
            app_sticker_txt.setVisibility(View.VISIBLE);
            iv_Usertext.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);
            user_text_base_txt.setVisibility(View.GONE);
            image_filter_txt.setTextColor(getResources().getColor(R.color.whitecolorvalue));
            iv_Imagefilter.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);
            adjust_txt.setTextColor(getResources().getColor(R.color.whitecolorvalue));
            iv_AdjustImage.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);

            ColorFilter_Linear.setVisibility(View.GONE);
            Adjust_Linear.setVisibility(View.GONE);
            FiltersListView.setVisibility(View.GONE);

            if (AppStickers_Linear.getVisibility() == View.GONE) {
                AppStickers_Linear.setVisibility(View.VISIBLE);
                seekbar_LinearLayout.setVisibility(View.GONE);
            }

        }
        else
        {
            backDialog();
        }
    }


    private void methodtoopen_opacityseekbar() {
        // The opacity bar toggles; in both directions visibility is set before the animation
        // starts, and its duration is fixed at 200 ms here.
        if (seekbar_LinearLayout.getVisibility() == View.GONE) {
            seekbar_LinearLayout.setVisibility(View.VISIBLE);
            Animationobj = AnimationUtils.loadAnimation(this, R.anim.african_show_opacity_animation);
            Animationobj.setDuration(200);
            seekbar_LinearLayout.startAnimation(Animationobj);

            iv_Opacity.setImageResource(R.drawable.opacityeditor_presed);
        } else {
            iv_Opacity.setImageResource(R.drawable.opacityeditor_unpresed);
            seekbar_LinearLayout.setVisibility(View.GONE);
            Animationobj = AnimationUtils.loadAnimation(this, R.anim.african_hide_opacity_animation);
            Animationobj.setDuration(200);
            seekbar_LinearLayout.startAnimation(Animationobj);
        }
    }


    File make_app_directory() {
        /***Create the app directory on the device.***/
        File file = null;
        if (Build.VERSION.SDK_INT < 8) {
            file = Environment.getExternalStorageDirectory();
        } else {
            file = Environment.getExternalStorageDirectory();
        }

        if (file != null) {
            final File app_folder = new File(file, PPE_Activity_FirstScreen_App.app_name_string);
            if (app_folder.exists()) {
                return app_folder;
            } else {
                // If the folder cannot be created, the storage root itself is returned, so callers
                // may end up writing directly into it.
                if (app_folder.mkdirs()) {
                    return app_folder;
                } else {
                    return Environment.getExternalStorageDirectory();
                }
            }
        } else {
            return Environment.getExternalStorageDirectory();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK is handled; a cancelled camera, gallery or crop leaves the current photo
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 501: {
                    // Request 501 returns from the crop screen, which hands back its result
                    // through a static bitmap rather than the Intent.
                    iv_UserPhoto.setImageBitmap(PPE_Activity_ImageCrop.customCropviewbitmap);
                    break;
                }
                case 666: {
                    if (intent != null) {
                        Uri uri = intent.getData();
                        String filepathy = null;
                        // The managed-query lookup is tried first; the ContentResolver lookup runs
                        // only if the first one throws, and its own failure shows the toast.
                        try {
                            filepathy = getGalleryPathHandler1(uri);
                        } catch (Exception e) {
                            try {
                                filepathy = getGalleryPathHandler2(getApplicationContext(), uri);
                            } catch (Exception e1) {
                                Toast.makeText(getApplicationContext(), "Load Image failed. Try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                        try {
                            // Gallery and camera results follow the same path: compress, show at
                            // once, then open the crop screen, whose result comes back as 501.
                            PPE_Activity_FirstScreen_App.userImageBitmap = new Compressor(this).compressToBitmap(new File(filepathy));
                            iv_UserPhoto.setImageBitmap(PPE_Activity_FirstScreen_App.userImageBitmap);

                            Intent custom_cropviewintent = new Intent(this, PPE_Activity_ImageCrop.class);
                            custom_cropviewintent.putExtra("from", "editor");
                            startActivityForResult(custom_cropviewintent, 501);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 555: {
                    try {

                        // Reads the file chosen in methodto_select_userimage; camera_fileobj is
                        // set only when the camera button was pressed.
                        PPE_Activity_FirstScreen_App.userImageBitmap = new Compressor(this).compressToBitmap(camera_fileobj);
                        iv_UserPhoto.setImageBitmap(PPE_Activity_FirstScreen_App.userImageBitmap);

                        Intent custom_cropviewintent = new Intent(this, PPE_Activity_ImageCrop.class);
                        custom_cropviewintent.putExtra("from", "editor");
                        startActivityForResult(custom_cropviewintent, 501);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Any failure here, such as a null cursor or a missing DATA column, falls back to the raw path
     * of the URI instead of throwing.
     */
    String getGalleryPathHandler1(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        try {
            // managedQuery ties the cursor to this activity's lifecycle, which is why it is not
            // closed here.
            Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
            cursor.moveToFirst();
            String mediaPath = cursor.getString(columnIndex);
            return mediaPath;
        } catch (Exception e) {
            String mediaPath = uri.getPath();
            return mediaPath;
        }
    }

    /**
     * Unlike getGalleryPathHandler1 this one throws on failure; the caller catches it and shows a
     * toast.
     */
    String getGalleryPathHandler2(Context context, Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
        cursor.moveToFirst();
        String picturePath = cursor.getString(columnIndex);
        cursor.close();
        return picturePath;
    }


    @Override
    public void onDelete(int i) {
        // Removes the sticker last recorded by onTouchDown or onEdit, matched by equality; if that
        // view is not in the list, the list is unchanged. The panel reset below runs only when
        // this leaves the list empty.
        stickerlist.remove(stickerview_helpers);

        if (stickerlist.size()==0){
            ColorFilter_Linear.setVisibility(View.GONE);
            iv_ColorFilter.setImageResource(R.drawable.color_filtereditor_unpresed);
            iv_Opacity.setImageResource(R.drawable.opacityeditor_unpresed);

            if (AppStickers_Linear.getVisibility() == View.GONE) {
                iv_Sticker.setImageResource(R.drawable.ic_sticker);
                AppStickers_Linear.setVisibility(View.VISIBLE);
                seekbar_LinearLayout.setVisibility(View.GONE);
            }
            // j picks the bottom-bar label: 0 shows app_sticker_txt, any other value shows
            // sticker_text. visibleIs uses the same split.
            if (i==0){
                app_sticker_txt.setVisibility(View.VISIBLE);
                sticker_text.setVisibility(View.GONE);
                user_text_base_txt.setVisibility(View.GONE);
                image_filter_txt.setVisibility(View.GONE);
                adjust_txt.setVisibility(View.GONE);
            }else {
                app_sticker_txt.setVisibility(View.GONE);
                sticker_text.setVisibility(View.VISIBLE);
                user_text_base_txt.setVisibility(View.GONE);
                image_filter_txt.setVisibility(View.GONE);
                adjust_txt.setVisibility(View.GONE);
            }

            }
    }

    @Override
    public void onEdit(View view, String event,int j) {
        // A "gone" event only records the view as the current sticker and leaves the panels alone;
        // every other event string opens the sticker panels through visibleIs.
        if (event.equals("gone")) {
            if (view != stickerview_helpers) {
                stickerview_helpers = view;
            }
        } else
            visibleIs(j);
    }
    private void visibleIs(int j) {
        Log.e("selectedOption",""+j);
        // Does nothing unless the current view is a PPE_MainStickerView, so a touch before any
        // sticker is recorded changes no panel.
        if (stickerview_helpers instanceof PPE_MainStickerView) {

                AddUserText_borderhandler();
                seekbar_LinearLayout.setVisibility(View.GONE);
                AppStickers_Linear.setVisibility(View.GONE);
                usertext_Linear.setVisibility(View.GONE);
                TextBase_Linear.setVisibility(View.GONE);
                closeTextStickerView.setVisibility(View.GONE);
                editor_bottomLinear.setVisibility(View.VISIBLE);
                app_sticker_txt.setTextColor(getResources().getColor(R.color.selectedcolorvalue));

                if (j==0){
                    iv_AppStickers.setColorFilter(getResources().getColor(R.color.selectedcolorvalue), PorterDuff.Mode.SRC_IN);
                    iv_Sticker.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);

                }else {
                    iv_AppStickers.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);
                    iv_Sticker.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);

                }
                user_text_base_txt.setTextColor(getResources().getColor(R.color.whitecolorvalue));
                iv_Usertext.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);
                image_filter_txt.setTextColor(getResources().getColor(R.color.whitecolorvalue));
                iv_Imagefilter.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);
                adjust_txt.setTextColor(getResources().getColor(R.color.whitecolorvalue));
                iv_AdjustImage.setColorFilter(getResources().getColor(R.color.whitecolorvalue), PorterDuff.Mode.SRC_IN);

                ColorFilter_Linear.setVisibility(View.GONE);
                Adjust_Linear.setVisibility(View.GONE);
                FiltersListView.setVisibility(View.GONE);


                if (j==0){
                    app_sticker_txt.setVisibility(View.VISIBLE);
                    sticker_text.setVisibility(View.GONE);
                    user_text_base_txt.setVisibility(View.GONE);
                    image_filter_txt.setVisibility(View.GONE);
                    adjust_txt.setVisibility(View.GONE);
                }else {
                    app_sticker_txt.setVisibility(View.GONE);
                    sticker_text.setVisibility(View.VISIBLE);
                    user_text_base_txt.setVisibility(View.GONE);
                    image_filter_txt.setVisibility(View.GONE);
                    adjust_txt.setVisibility(View.GONE);
                }

                // Finishes by opening the colour filter panel in place of the sticker list, so
                // selecting a sticker always lands on colour filters.
                if (ColorFilter_Linear.getVisibility() == View.GONE) {
                    AppStickers_Linear.setVisibility(View.GONE);
                    ColorFilter_Linear.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onTouchDown(View view,int j) {
        // Touching a different sticker first hides every sticker border, then records it as
        // current; touching the same sticker again changes nothing.
        if (view != stickerview_helpers) {
            removeImageViewControll();
            stickerview_helpers = view;
        }


    }

    public void removeImageViewControll() {
        int childCount = editor_RelativeLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = editor_RelativeLayout.getChildAt(i);
            // Only PPE_MainStickerView children lose their border; the photo and any other
            // children are left as they are.
            if (childAt instanceof PPE_MainStickerView)
                ((PPE_MainStickerView) childAt).setBorderVisibility(false);



        }
    }

    @Override
    public void onTouchUp(View view,int j) {

        visibleIs(j);

    }

    void methodto_addAppStickers(int res_id_sticker, Bitmap stickersbitmap, int selectedOption) {
        PPE_StickerDataUtils stickerDataUtilsobj = new PPE_StickerDataUtils();
        // The sticker starts as a 140dp square centred in editor_RelativeLayout: each corner
        // offset is half the layout size minus 70dp. For a 1080 px wide layout at density 3, 70dp
        // is 210 px, so POS_X = 540 - 210 = 330 and WIDTH = 420. The layout must already be
        // measured; before layout getWidth() is 0 and POS_X becomes -210.
        stickerDataUtilsobj.setPOS_X((editor_RelativeLayout.getWidth() / 2) - PPE_DpToPxHelper.dpToPx(this, 70));
        stickerDataUtilsobj.setPOS_Y((editor_RelativeLayout.getHeight() / 2) - PPE_DpToPxHelper.dpToPx(this, 70));
        stickerDataUtilsobj.setWIDTH(PPE_DpToPxHelper.dpToPx(this,  140));
        stickerDataUtilsobj.setHEIGHT(PPE_DpToPxHelper.dpToPx(this,  140));
        stickerDataUtilsobj.setROTATION(0.0f);
        stickerDataUtilsobj.setRES_ID(res_id_sticker);
        stickerDataUtilsobj.setBITMAP(stickersbitmap);
        stickerDataUtilsobj.setCOLORTYPE("white");
        stickerDataUtilsobj.setTYPE("STICKER");
        stickerDataUtilsobj.setSelectedOption(selectedOption);
        PPE_MainStickerView maintstikerview = new PPE_MainStickerView(this);
        maintstikerview.setComponentInfo(stickerDataUtilsobj);
        // Borders are cleared before the new sticker is added, so only the new sticker shows its
        // border afterwards.
        removeImageViewControll();
        editor_RelativeLayout.addView(maintstikerview);
        maintstikerview.setOnTouchCallbackListener(this);
        maintstikerview.setBorderVisibility(true);
        stickerlist.add(maintstikerview);
        tstview = maintstikerview;


    }

}
