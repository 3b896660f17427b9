package comm.piercingphoto.photomaker.AppScreens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import comm.piercingphoto.photomaker.AppUtils.PPE_AutoResizeTextSticker;
import comm.piercingphoto.photomaker.AppUtils.PPE_HorizontalColorsBarView;
import comm.piercingphoto.photomaker.AppUtils.PPE_MainStickerView;
import comm.piercingphoto.photomaker.AppUtils.TouchImageView;
import comm.piercingphoto.photomaker.PPETextDialog;
import comm.piercingphoto.photomaker.R;
import java.util.ArrayList;

/**
 * Editor screen: wires up the toolbar and the sticker, text, filter,
 * adjustment and alignment controls.
 */
public class PPE_Activity_Editor_App
        extends AppCompatActivity
        implements PPE_MainStickerView.TouchEventListener, PPE_AutoResizeTextSticker.TextStickerListener {

    /**
     * Stickers on the canvas, in list order. The entry at the last index is the fallback target
     * for opacity and color filter when no sticker shows its border.
     */
    ArrayList<PPE_MainStickerView> stickerlist = new ArrayList<>();

    /**
     * The sticker the opacity seekbar acts on. It is set by the opacity and filter buttons, by a
     * canvas tap and at the start of an opacity drag. While it is null, opacity changes are
     * dropped.
     */
    PPE_MainStickerView tstview = null;

    TouchImageView iv_UserPhoto;

    Animation Animationobj;
    /**
     * The text sticker the text controls act on. While it is null, alignment shows a toast and the
     * opacity and gradient bars apply nothing.
     */
    PPE_AutoResizeTextSticker currentTextSticker = null;

    /**
     * Contrast multiplier, Contrast_seekbar progress × 0.1, from 0.0 to 3.0.
     */
    float conttrast_float = 1.0f;
    /**
     * Brightness offset from -255 to 255, where 0 means the midpoint of the bar.
     */
    float brightness_float = 0.0f;
    /**
     * Saturation as progress / 256, from 0.0 to 1.0.
     */
    float saturation_float = 1.0f;

    ImageButton ib_seekbar_Close;
    RelativeLayout editor_RelativeLayout;
    TextView sticker_text, app_sticker_txt, txt_hair1, txt_jew, txt_lips, txt_piercing;
    TextView txtHair, txtGoggles, txtMustache, txtBeard, txtCap, user_text_base_txt, image_filter_txt, adjust_txt;
    View viewHair, viewGoggles, viewMustache, viewBeard, viewCap, view_hair1, view_jew, view_lips, view_piercing;
    LinearLayout Sticker_Linear, AppSticker_Linear, editor_bottomLinear,
            AppStickers_Linear, ColorFilter_Linear, Opacity_Linear, ColorFilterBase_Linear;
    LinearLayout seekbar_LinearLayout;
    SeekBar seekbar_opacityview;
    ImageView iv_ColorFilter, iv_Opacity, iv_Sticker, iv_AppStickers;
    LinearLayout AppStickers_close, ColorFilter_close;
    LinearLayout Adjust_Linear,
            AdjustImageBase_Linear;
    SeekBar Brightness_seekbar, Contrast_seekbar, Saturation_seekbar;

    LinearLayout TextAlignment_Linear,
            TextAlignmentBase_Linear,
            TextOpacity_Linear,
            TextOpacityBase_Linear;

    LinearLayout TextStyleBase_Linear,
            TextShadowBase_Linear,
            TextGradientBase_Linear,
            TextBase_Linear;

    ImageView iv_LeftAlignment, iv_CenterAlignment, iv_RightAlignment;

    TextView TextColor_txt,
            TextStyle_txt,
            TextOpacity_txt,
            TextShadow_txt,
            TextGradient_txt,
            TextAlignment_txt;

    ImageView iv_TextColor,
            iv_TextStyle,
            iv_TextOpacity,
            iv_TextShadow,
            iv_TextGradient,
            iv_TextAlignment;

    RecyclerView TextStyleListView;
    LinearLayout TextGradient_Linear,
            TextColorBase_Linear;

    SeekBar TextOpacity_seekbar;
    SeekBar GradientR_seekbar, GradientG_seekbar, GradientB_seekbar;

    RecyclerView AppMustacheStickerseListView,
            AppBeardStickerseListView,
            AppCapsStickerseListView,
            AppHairStickerseListView,
            AppGogglesStickerseListView;
    RecyclerView StickerRecyclerView, JewelleryRecyclerView, LipsRecyclerView, PiercingRecyclerView;

    //---------- Change userphoto vars -----------

    LinearLayout ChangeImage_Linear,
            CropUserPhoto_Linear;
    ImageView iv_ChangePhoto, iv_CropUserPhoto, iv_Imagefilter, iv_AdjustImage;

    LinearLayout ImagefilterBase_Linear;
    RecyclerView FiltersListView;

    //---------- User text vars -----------

    ImageView iv_Usertext;
    LinearLayout UsertextBase_Linear;
    LinearLayout usertext_Linear;
    ImageView closeTextStickerView;
    PPE_HorizontalColorsBarView TextColorListView, TextShadowListView;

    /**
     * Binds the toolbar and the nine category tabs with their indicator views. This must run
     * before ClickHandlersfun, which attaches listeners to these views immediately.
     */
    private void findById() {
        Toolbar toolbar = (Toolbar) findViewById(R.id_2.tool_bar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.blackcolorvalue));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above has run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // DrawableCompat.wrap lets setTint take effect on older API levels as well. The arrow is
        // tinted with whitecolorvalue.
        Drawable upArrow = DrawableCompat.wrap(ResourcesCompat.getDrawable(
                getResources(), R.drawable.ic_left_arrow_angle, null));
        DrawableCompat.setTint(upArrow, getResources().getColor(R.color.whitecolorvalue));
        toolbar.setNavigationIcon(upArrow);

        // The navigation arrow behaves exactly like the system back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtMustache = findViewById(R.id_2.txt_mustache);
        viewMustache = findViewById(R.id_2.view_mustache);

        txtGoggles = findViewById(R.id_2.txt_goggles);
        viewGoggles = findViewById(R.id_2.view_goggles);

        txtHair = findViewById(R.id_2.txt_hair);
        viewHair = findViewById(R.id_2.view_hair);

        txtCap = findViewById(R.id_2.txt_cap);
        viewCap = findViewById(R.id_2.view_cap);

        txtBeard = findViewById(R.id_2.txt_Beard);
        viewBeard = findViewById(R.id_2.view_Beard);

        txt_hair1 = findViewById(R.id_2.txt_hair1);
        view_hair1 = findViewById(R.id_2.view_hair1);

        txt_jew = findViewById(R.id_2.txt_jew);
        view_jew = findViewById(R.id_2.view_jew);

        txt_lips = findViewById(R.id_2.txt_lips);
        view_lips = findViewById(R.id_2.view_lips);

        txt_piercing = findViewById(R.id_2.txt_piercing);
        view_piercing = findViewById(R.id_2.view_piercing);


    }

    /**
     * Attaches every listener on the screen. Each view field it touches must already be bound,
     * because setOnClickListener, setMax and setProgress dereference them at once. The listeners
     * read tstview and currentTextSticker when an event fires, not when they are attached.
     */
    void ClickHandlersfun() {

        ChangeImage_Linear.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                iv_ChangePhoto.setImageResource(R.drawable.galleryeditor_presed);
                iv_AppStickers.setImageResource(R.drawable.hairstyleeditor_unpresed);
                iv_Sticker.setImageResource(R.drawable.ic_sticker);
                iv_Opacity.setImageResource(R.drawable.opacityeditor_unpresed);
                iv_ColorFilter.setImageResource(R.drawable.color_filtereditor_unpresed);
                AppStickers_Linear.setVisibility(View.GONE);
                seekbar_LinearLayout.setVisibility(View.GONE);
                ColorFilter_Linear.setVisibility(View.GONE);
                // The pressed gallery icon stays for 100 ms. It then reverts before
                // methodto_select_userimage runs on the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        iv_ChangePhoto.setImageResource(R.drawable.galleryeditor_unpresed);
                        methodto_select_userimage();

                    }
                }, 100);

            }
        });


        AppSticker_Linear.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                app_sticker_txt.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                iv_AppStickers.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_Sticker.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                app_sticker_txt.setVisibility(View.VISIBLE);
                sticker_text.setVisibility(View.GONE);
                user_text_base_txt.setVisibility(View.GONE);
                image_filter_txt.setVisibility(View.GONE);
                adjust_txt.setVisibility(View.GONE);

                user_text_base_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_Usertext.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                image_filter_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_Imagefilter.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                adjust_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_AdjustImage.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                ColorFilter_Linear.setVisibility(View.GONE);
                Adjust_Linear.setVisibility(View.GONE);

                FiltersListView.setVisibility(View.GONE);


                // This is a toggle. Opening the sticker panel hides the opacity seekbar, and
                // closing it restores the bottom bar.
                if (AppStickers_Linear.getVisibility() == View.GONE) {
                    AppStickers_Linear.setVisibility(View.VISIBLE);
                    seekbar_LinearLayout.setVisibility(View.GONE);

                } else {
                    AppStickers_Linear.setVisibility(View.GONE);
                    editor_bottomLinear.setVisibility(View.VISIBLE);

                }
            }
        });

        // This handler opens no panel. It only moves the highlight to the sticker tab and closes
        // the filter, adjust and app-sticker panels.
        Sticker_Linear.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                app_sticker_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_AppStickers.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_Sticker.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                user_text_base_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_Usertext.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                sticker_text.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                app_sticker_txt.setVisibility(View.GONE);
                sticker_text.setVisibility(View.VISIBLE);
                user_text_base_txt.setVisibility(View.GONE);

                image_filter_txt.setVisibility(View.GONE);
                adjust_txt.setVisibility(View.GONE);

                image_filter_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_Imagefilter.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                adjust_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_AdjustImage.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                ColorFilter_Linear.setVisibility(View.GONE);
                Adjust_Linear.setVisibility(View.GONE);

                FiltersListView.setVisibility(View.GONE);
                AppStickers_Linear.setVisibility(View.GONE);
            }
        });

        // The color-filter and app-sticker panels are hidden first, so only the opacity seekbar
        // can remain open.
        Opacity_Linear.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                ColorFilter_Linear.setVisibility(View.GONE);
                AppStickers_Linear.setVisibility(View.GONE);

                // Only whether any sticker is bordered matters. The loop keeps just the flag, so
                // tstview is not touched in this branch.
                boolean vistool = false;
                for (int i = 0; i < stickerlist.size(); i++) {
                    if (stickerlist.get(i).getBorderVisbilty()) {
                        vistool = true;
                    }
                }

                // With a bordered sticker, tstview is left as it was. onStartTrackingTouch picks
                // the bordered one once the drag begins.
                if (vistool) {
                    AppStickers_Linear.setVisibility(View.GONE);
                    methodtoopen_opacityseekbar();
                } else if (stickerlist.size() > 0) {
                    AppStickers_Linear.setVisibility(View.GONE);
                    methodtoopen_opacityseekbar();
                    // With stickers but none bordered, the sticker at the last index becomes the
                    // target. With an empty list only the toast appears and the seekbar stays
                    // closed.
                    int last_stickerpos = stickerlist.size() - 1;
                    tstview = stickerlist.get(last_stickerpos);
                } else {
                    Toast.makeText(PPE_Activity_Editor_App.this, "Please add sticker to apply opacity", Toast.LENGTH_SHORT).show();
                }

            }
        });

        ColorFilterBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                seekbar_LinearLayout.setVisibility(View.GONE);
                AppStickers_Linear.setVisibility(View.GONE);
                // This works as a toggle. If the filter panel is showing, the click closes it and
                // resets the icon. Otherwise it opens the panel using the same target choice as
                // the opacity button.
                if (ColorFilter_Linear.getVisibility() == View.GONE) {
                    boolean vistool = false;
                    for (int i = 0; i < stickerlist.size(); i++) {
                        if (stickerlist.get(i).getBorderVisbilty()) {
                            vistool = true;
                        }
                    }

                    if (vistool) {
                        AppStickers_Linear.setVisibility(View.GONE);
                        ColorFilter_Linear.setVisibility(View.VISIBLE);

                    } else if (stickerlist.size() > 0) {
                        AppStickers_Linear.setVisibility(View.GONE);
                        ColorFilter_Linear.setVisibility(View.VISIBLE);
                        int last_stickerpos = stickerlist.size() - 1;
                        // Same fallback as the opacity button: with no bordered sticker, the one
                        // at the last index becomes tstview.
                        tstview = stickerlist.get(last_stickerpos);


                    } else {
                        Toast.makeText(PPE_Activity_Editor_App.this, "Add sticker first !!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    iv_ColorFilter.setImageResource(R.drawable.color_filtereditor_unpresed);
                    ColorFilter_Linear.setVisibility(View.GONE);

                }

            }
        });

        ColorFilter_close.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // The panel is hidden and the bottom bar restored 100 ms after the tap.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        iv_ColorFilter.setImageResource(R.drawable.color_filtereditor_unpresed);
                        ColorFilter_Linear.setVisibility(View.GONE);
                        editor_bottomLinear.setVisibility(View.VISIBLE);

                    }
                }, 100);

            }
        });

        CropUserPhoto_Linear.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                AppStickers_Linear.setVisibility(View.GONE);
                seekbar_LinearLayout.setVisibility(View.GONE);
                ColorFilter_Linear.setVisibility(View.GONE);

                // The panels hide at once, and the crop screen starts 100 ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        {
                            iv_CropUserPhoto.setImageResource(R.drawable.crop_imageeditor_unpresed);
                            // The result comes back through onActivityResult with request code
                            // 501, so the code checked there has to match the one passed here. The
                            // "from" extra is set to "editor".
                            Intent crop_intent = new Intent(PPE_Activity_Editor_App.this, PPE_Activity_ImageCrop.class);
                            crop_intent.putExtra("from", "editor");
                            startActivityForResult(crop_intent, 501);
                        }

                    }
                }, 100);

            }
        });


        AppStickers_close.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // The sticker panel closes and the bottom bar returns after a 100 ms delay.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        AppStickers_Linear.setVisibility(View.GONE);
                        editor_bottomLinear.setVisibility(View.VISIBLE);

                    }
                }, 100);
            }
        });


        ib_seekbar_Close.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // This acts only if the seekbar is still visible when the runnable runs. A
                        // second tap within the delay therefore finds it GONE and does nothing.
                        if (seekbar_LinearLayout.getVisibility() == View.VISIBLE) {
                            seekbar_LinearLayout.setVisibility(View.GONE);
                            // The 200 ms set here overrides whatever duration the animation
                            // resource declares.
                            Animationobj = AnimationUtils.loadAnimation(PPE_Activity_Editor_App.this, R.anim.african_hide_opacity_animation);
                            Animationobj.setDuration(200);
                            seekbar_LinearLayout.startAnimation(Animationobj);
                            iv_Opacity.setImageResource(R.drawable.opacityeditor_unpresed);

                        }
                    }
                }, 100);
            }
        });


        editor_RelativeLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // Hides the soft keyboard using the tapped view's window token, with no flags.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // This uses the same selection rule as the opacity drag: the bordered sticker at
                // the highest index wins. If none is bordered, tstview keeps its previous value,
                // which may be null.
                for (int i = 0; i < stickerlist.size(); i++) {

                    if (stickerlist.get(i).getBorderVisbilty()) {
                        tstview = stickerlist.get(i);
                    }
                }
                // Closes the text-editing panels and makes the bottom bar visible again. The text
                // flow had set that bar to INVISIBLE.
                usertext_Linear.setVisibility(View.GONE);
                TextBase_Linear.setVisibility(View.GONE);
                closeTextStickerView.setVisibility(View.GONE);


                editor_bottomLinear.setVisibility(View.VISIBLE);


                AddUserText_borderhandler();
                removeImageViewControll();

                ColorFilter_Linear.setVisibility(View.GONE);

                // Puts the tab highlight into the same state as a click on AppSticker_Linear.
                app_sticker_txt.setVisibility(View.VISIBLE);
                sticker_text.setVisibility(View.GONE);
                user_text_base_txt.setVisibility(View.GONE);
                image_filter_txt.setVisibility(View.GONE);
                adjust_txt.setVisibility(View.GONE);

                app_sticker_txt.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                iv_AppStickers.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_Sticker.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_Usertext.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                image_filter_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_Imagefilter.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                adjust_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_AdjustImage.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                ColorFilter_Linear.setVisibility(View.GONE);
                Adjust_Linear.setVisibility(View.GONE);

                FiltersListView.setVisibility(View.GONE);
                // Unlike the app-sticker button, a canvas tap only ever opens the sticker panel;
                // it never closes it.
                if (AppStickers_Linear.getVisibility() == View.GONE) {
                    AppStickers_Linear.setVisibility(View.VISIBLE);
                    seekbar_LinearLayout.setVisibility(View.GONE);

                }
            }
        });


        seekbar_opacityview.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // A null target means the change is dropped. The fromUser flag is not checked, so
                // a setProgress call from code also changes the target sticker's alpha.
                if (tstview != null) {
                    tstview.setAlphaProg(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The target is picked again at drag start, so the drag acts on the sticker
                // currently showing its border. If several are bordered, the one at the highest
                // index wins. If none is, the previous target stays.
                for (int i = 0; i < stickerlist.size(); i++) {

                    if (stickerlist.get(i).getBorderVisbilty()) {
                        tstview = stickerlist.get(i);
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });


        // Each of the nine category tabs follows one pattern. Its indicator gets
        // selectedcolorvalue and the other indicators whitecolorvalue. Its label gets
        // selectedcolorvalue and the other labels unselectedcolorvalue. Exactly its own list is
        // VISIBLE. A new category has to be added to all nine handlers, or two lists can show at
        // once.
        txtHair.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                viewHair.setBackgroundColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                viewGoggles.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewMustache.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewBeard.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewCap.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                view_hair1.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_jew.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_lips.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_piercing.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));


                txtGoggles.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtHair.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                txtMustache.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtBeard.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtCap.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));

                txt_hair1.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_jew.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_lips.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_piercing.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));

                AppHairStickerseListView.setVisibility(View.VISIBLE);
                AppGogglesStickerseListView.setVisibility(View.GONE);
                AppMustacheStickerseListView.setVisibility(View.GONE);
                AppBeardStickerseListView.setVisibility(View.GONE);
                AppCapsStickerseListView.setVisibility(View.GONE);
                StickerRecyclerView.setVisibility(View.GONE);
                JewelleryRecyclerView.setVisibility(View.GONE);
                LipsRecyclerView.setVisibility(View.GONE);
                PiercingRecyclerView.setVisibility(View.GONE);
            }
        });

        txtGoggles.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                viewHair.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewGoggles.setBackgroundColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                viewMustache.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewBeard.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewCap.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                view_hair1.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_jew.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_lips.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_piercing.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                txtGoggles.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                txtHair.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtMustache.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtBeard.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtCap.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));

                txt_hair1.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_jew.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_lips.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_piercing.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                AppHairStickerseListView.setVisibility(View.GONE);
                AppGogglesStickerseListView.setVisibility(View.VISIBLE);
                AppMustacheStickerseListView.setVisibility(View.GONE);
                AppBeardStickerseListView.setVisibility(View.GONE);
                AppCapsStickerseListView.setVisibility(View.GONE);
                StickerRecyclerView.setVisibility(View.GONE);
                JewelleryRecyclerView.setVisibility(View.GONE);
                LipsRecyclerView.setVisibility(View.GONE);
                PiercingRecyclerView.setVisibility(View.GONE);


            }
        });

        txtMustache.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                viewHair.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewGoggles.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewMustache.setBackgroundColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                viewBeard.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewCap.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                view_hair1.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_jew.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_lips.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_piercing.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                txtGoggles.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtHair.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtMustache.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                txtBeard.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtCap.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));

                txt_hair1.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_jew.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_lips.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_piercing.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                AppHairStickerseListView.setVisibility(View.GONE);
                AppGogglesStickerseListView.setVisibility(View.GONE);
                AppMustacheStickerseListView.setVisibility(View.VISIBLE);
                AppBeardStickerseListView.setVisibility(View.GONE);
                AppCapsStickerseListView.setVisibility(View.GONE);
                StickerRecyclerView.setVisibility(View.GONE);
                JewelleryRecyclerView.setVisibility(View.GONE);
                LipsRecyclerView.setVisibility(View.GONE);
                PiercingRecyclerView.setVisibility(View.GONE);

            }
        });

        txtBeard.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                viewHair.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewGoggles.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewMustache.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewBeard.setBackgroundColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                viewCap.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                view_hair1.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_jew.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_lips.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_piercing.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                txt_hair1.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_jew.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_lips.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_piercing.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));

                txtGoggles.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtHair.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtMustache.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtBeard.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                txtCap.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                AppHairStickerseListView.setVisibility(View.GONE);
                AppGogglesStickerseListView.setVisibility(View.GONE);
                AppMustacheStickerseListView.setVisibility(View.GONE);
                AppBeardStickerseListView.setVisibility(View.VISIBLE);
                AppCapsStickerseListView.setVisibility(View.GONE);
                StickerRecyclerView.setVisibility(View.GONE);
                JewelleryRecyclerView.setVisibility(View.GONE);
                LipsRecyclerView.setVisibility(View.GONE);
                PiercingRecyclerView.setVisibility(View.GONE);
            }
        });

        txtCap.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                viewHair.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewGoggles.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewMustache.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewBeard.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewCap.setBackgroundColor(getResources()
                        .getColor(R.color.selectedcolorvalue));

                view_hair1.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_jew.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_lips.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_piercing.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                txtGoggles.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtHair.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtMustache.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtBeard.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtCap.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));

                txt_hair1.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_jew.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_lips.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_piercing.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                AppHairStickerseListView.setVisibility(View.GONE);
                AppGogglesStickerseListView.setVisibility(View.GONE);
                AppMustacheStickerseListView.setVisibility(View.GONE);
                AppBeardStickerseListView.setVisibility(View.GONE);
                AppCapsStickerseListView.setVisibility(View.VISIBLE);
                StickerRecyclerView.setVisibility(View.GONE);
                JewelleryRecyclerView.setVisibility(View.GONE);
                LipsRecyclerView.setVisibility(View.GONE);
                PiercingRecyclerView.setVisibility(View.GONE);
            }
        });


        // txt_hair1 is paired with StickerRecyclerView. Its list is made visible last, after the
        // other eight are hidden.
        txt_hair1.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                viewHair.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewGoggles.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewMustache.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewBeard.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewCap.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                view_hair1.setBackgroundColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                view_jew.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_lips.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_piercing.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                txtGoggles.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtHair.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtMustache.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtBeard.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtCap.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));

                txt_hair1.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                txt_jew.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_lips.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_piercing.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                AppHairStickerseListView.setVisibility(View.GONE);
                AppGogglesStickerseListView.setVisibility(View.GONE);
                AppMustacheStickerseListView.setVisibility(View.GONE);
                AppBeardStickerseListView.setVisibility(View.GONE);
                AppCapsStickerseListView.setVisibility(View.GONE);
                JewelleryRecyclerView.setVisibility(View.GONE);
                LipsRecyclerView.setVisibility(View.GONE);
                PiercingRecyclerView.setVisibility(View.GONE);
                StickerRecyclerView.setVisibility(View.VISIBLE);
            }
        });

        // Same pattern, showing JewelleryRecyclerView only.
        txt_jew.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                viewHair.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewGoggles.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewMustache.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewBeard.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewCap.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                view_hair1.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_jew.setBackgroundColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                view_lips.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_piercing.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                txtGoggles.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtHair.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtMustache.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtBeard.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtCap.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));

                txt_hair1.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_jew.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                txt_lips.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_piercing.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                AppHairStickerseListView.setVisibility(View.GONE);
                AppGogglesStickerseListView.setVisibility(View.GONE);
                AppMustacheStickerseListView.setVisibility(View.GONE);
                AppBeardStickerseListView.setVisibility(View.GONE);
                AppCapsStickerseListView.setVisibility(View.GONE);
                StickerRecyclerView.setVisibility(View.GONE);
                JewelleryRecyclerView.setVisibility(View.VISIBLE);
                LipsRecyclerView.setVisibility(View.GONE);
                PiercingRecyclerView.setVisibility(View.GONE);
            }
        });

        // Same pattern, showing LipsRecyclerView only.
        txt_lips.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                viewHair.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewGoggles.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewMustache.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewBeard.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewCap.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                view_hair1.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_jew.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_lips.setBackgroundColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                view_piercing.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                txtGoggles.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtHair.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtMustache.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtBeard.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtCap.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));

                txt_hair1.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_jew.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_lips.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                txt_piercing.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                AppHairStickerseListView.setVisibility(View.GONE);
                AppGogglesStickerseListView.setVisibility(View.GONE);
                AppMustacheStickerseListView.setVisibility(View.GONE);
                AppBeardStickerseListView.setVisibility(View.GONE);
                AppCapsStickerseListView.setVisibility(View.GONE);
                StickerRecyclerView.setVisibility(View.GONE);
                JewelleryRecyclerView.setVisibility(View.GONE);
                LipsRecyclerView.setVisibility(View.VISIBLE);
                PiercingRecyclerView.setVisibility(View.GONE);
            }
        });

        // Same pattern, showing PiercingRecyclerView only.
        txt_piercing.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                viewHair.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewGoggles.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewMustache.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewBeard.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                viewCap.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));

                view_hair1.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_jew.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_lips.setBackgroundColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                view_piercing.setBackgroundColor(getResources()
                        .getColor(R.color.selectedcolorvalue));

                txtGoggles.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtHair.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtMustache.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtBeard.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txtCap.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));

                txt_hair1.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_jew.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_lips.setTextColor(getResources()
                        .getColor(R.color.unselectedcolorvalue));
                txt_piercing.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));

                AppHairStickerseListView.setVisibility(View.GONE);
                AppGogglesStickerseListView.setVisibility(View.GONE);
                AppMustacheStickerseListView.setVisibility(View.GONE);
                AppBeardStickerseListView.setVisibility(View.GONE);
                AppCapsStickerseListView.setVisibility(View.GONE);
                StickerRecyclerView.setVisibility(View.GONE);
                JewelleryRecyclerView.setVisibility(View.GONE);
                LipsRecyclerView.setVisibility(View.GONE);
                PiercingRecyclerView.setVisibility(View.VISIBLE);
            }
        });


        // Opens the text dialog with an empty starting text. The text panels are shown only after
        // the dialog reports done.
        UsertextBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The local variable has the same name as its class. From this declaration on, the
                // bare name used as an expression means this instance, which is why
                // PPETextDialog.show() below calls the instance method. TextDialogListener is
                // still found as a nested type, because new expects a type name there.
                PPETextDialog PPETextDialog = new PPETextDialog(PPE_Activity_Editor_App.this, "", new PPETextDialog.TextDialogListener() {
                    @Override
                    public void onDonePressed(String text) {

                        // All highlight and panel changes wait for onDonePressed, so merely
                        // opening the dialog leaves the screen behind it unchanged.
                        app_sticker_txt.setTextColor(getResources()
                                .getColor(R.color.whitecolorvalue));
                        iv_AppStickers.setColorFilter(getResources()
                                .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                        iv_Sticker.setColorFilter(getResources()
                                .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                        user_text_base_txt.setTextColor(getResources()
                                .getColor(R.color.selectedcolorvalue));
                        iv_Usertext.setColorFilter(getResources()
                                .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                        app_sticker_txt.setVisibility(View.GONE);
                        sticker_text.setVisibility(View.GONE);
                        user_text_base_txt.setVisibility(View.VISIBLE);

                        image_filter_txt.setVisibility(View.GONE);
                        adjust_txt.setVisibility(View.GONE);

                        image_filter_txt.setTextColor(getResources()
                                .getColor(R.color.whitecolorvalue));
                        iv_Imagefilter.setColorFilter(getResources()
                                .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                        adjust_txt.setTextColor(getResources()
                                .getColor(R.color.whitecolorvalue));
                        iv_AdjustImage.setColorFilter(getResources()
                                .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                        // INVISIBLE rather than GONE keeps the bottom bar's space in the layout
                        // while the text panels show. The canvas tap handler later restores it to
                        // VISIBLE.
                        editor_bottomLinear.setVisibility(View.INVISIBLE);
                        AppStickers_Linear.setVisibility(View.GONE);
                        ColorFilter_Linear.setVisibility(View.GONE);
                        Adjust_Linear.setVisibility(View.GONE);
                        FiltersListView.setVisibility(View.GONE);
                        usertext_Linear.setVisibility(View.VISIBLE);
                        TextBase_Linear.setVisibility(View.VISIBLE);
                        closeTextStickerView.setVisibility(View.VISIBLE);

                        // The sticker is added 100 ms after the panels switch, from a runnable
                        // posted to the main thread. The text comes from the callback's parameter.
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                methodto_AddUserText(text);
                            }
                        }, 100);

                    }
                });
                PPETextDialog.show();
            }
        });

        /*---------------change user image base layout ------------------*/

        ImagefilterBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                app_sticker_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_AppStickers.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_Sticker.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                user_text_base_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_Usertext.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                image_filter_txt.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                iv_Imagefilter.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                app_sticker_txt.setVisibility(View.GONE);
                sticker_text.setVisibility(View.GONE);
                user_text_base_txt.setVisibility(View.GONE);
                image_filter_txt.setVisibility(View.VISIBLE);
                adjust_txt.setVisibility(View.GONE);

                adjust_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_AdjustImage.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                // Restores the bottom bar in case the text flow left it INVISIBLE.
                editor_bottomLinear.setVisibility(View.VISIBLE);
                AppStickers_Linear.setVisibility(View.GONE);
                ColorFilter_Linear.setVisibility(View.GONE);
                Adjust_Linear.setVisibility(View.GONE);
                usertext_Linear.setVisibility(View.GONE);
                TextBase_Linear.setVisibility(View.GONE);
                closeTextStickerView.setVisibility(View.GONE);

                // This toggles the filter list. The other panels and the text controls are closed
                // whichever way it goes.
                if (FiltersListView.getVisibility() == View.GONE) {
                    FiltersListView.setVisibility(View.VISIBLE);

                } else {
                    FiltersListView.setVisibility(View.GONE);
                }

            }
        });


        AdjustImageBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                app_sticker_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_AppStickers.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_Sticker.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                user_text_base_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_Usertext.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                image_filter_txt.setTextColor(getResources()
                        .getColor(R.color.whitecolorvalue));
                iv_Imagefilter.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                app_sticker_txt.setVisibility(View.GONE);
                sticker_text.setVisibility(View.GONE);
                user_text_base_txt.setVisibility(View.GONE);
                image_filter_txt.setVisibility(View.GONE);
                adjust_txt.setVisibility(View.VISIBLE);

                adjust_txt.setTextColor(getResources()
                        .getColor(R.color.selectedcolorvalue));
                iv_AdjustImage.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                // Restores the bottom bar and closes the text panels, as the filter button does.
                editor_bottomLinear.setVisibility(View.VISIBLE);
                AppStickers_Linear.setVisibility(View.GONE);
                ColorFilter_Linear.setVisibility(View.GONE);
                usertext_Linear.setVisibility(View.GONE);
                TextBase_Linear.setVisibility(View.GONE);
                closeTextStickerView.setVisibility(View.GONE);

                FiltersListView.setVisibility(View.GONE);


                // This toggles the adjust panel, which holds the brightness, contrast and
                // saturation bars.
                if (Adjust_Linear.getVisibility() == View.GONE) {
                    Adjust_Linear.setVisibility(View.VISIBLE);

                } else {
                    Adjust_Linear.setVisibility(View.GONE);
                }
            }
        });



        /*---------------change user image base layout ------------------*/

        Brightness_seekbar.setMax(100);
        // This runs after setMax(100) and before the listener exists, so it renders nothing.
        // Progress 50 maps to an offset of 0, which matches brightness_float's starting value.
        Brightness_seekbar.setProgress(50);

        Brightness_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Maps progress 0..100 to an offset of -255..255 at 5.1 per step, with 50 giving
                // 0. The 50.0f keeps the division in float. With integer 255/50 the step would be
                // 5, and progress 100 would give 245 instead of 255. Example: progress 60 gives 60
                // × 5.1 − 255 = 51.
                brightness_float = (i * (255 / 50.0f)) - 255;
                //(Seekbar x (max-min)/maxprogress)-max
                if (brightness_float >= -170.0f && brightness_float <= 220.0f) {

                    // Only offsets from -170 to 220 are rendered. That is progress 17 (−168.3)
                    // through 93 (219.3). Progress 16 gives −173.4 and progress 94 gives 224.4, so
                    // beyond that window the photo keeps its last bitmap. brightness_float is
                    // stored either way, so a later contrast or saturation move renders with the
                    // out-of-window value.
                    Bitmap finalBitmap = setBrightnessContrastSaturation(conttrast_float, brightness_float, saturation_float);
                    iv_UserPhoto.setImageBitmap(finalBitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }


        });


        // With a max of 30 and 0.1 per step, contrast ranges from 0.0 to 3.0.
        Contrast_seekbar.setMax(30);
        // This is set before the listener is attached, so conttrast_float stays at its initial 1.0
        // until the bar moves, even though progress 15 would map to 1.5.
        Contrast_seekbar.setProgress(15);

        Contrast_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Example: progress 7 gives 0.7 and 30 gives 3.0. Progress 0 gives 0.0.
                conttrast_float = i * 0.1f;

                // Every change redraws from all three current values, so the three adjustments
                // combine rather than replace each other. One bitmap is built per progress event,
                // on the UI thread.
                Bitmap finalBitmap = setBrightnessContrastSaturation(conttrast_float, brightness_float, saturation_float);
                iv_UserPhoto.setImageBitmap(finalBitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }


        });

        // setMax has to come before setProgress. SeekBar clamps progress to whatever max it has at
        // that moment, which is 100 by default, so setting 256 first would leave the thumb at 100.
        Saturation_seekbar.setMax(256);
        // This runs before the listener is attached, so nothing is rendered here. Progress 256
        // corresponds to the field's starting saturation of 1.0.
        Saturation_seekbar.setProgress(256);

        Saturation_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Maps 0..256 onto 0.0..1.0. Example: progress 128 gives 0.5, and 0 gives 0.0.
                saturation_float = i / 256.0f;

                // Like brightness and contrast, this passes all three stored values, so moving one
                // bar keeps the other two settings.
                Bitmap finalBitmap = setBrightnessContrastSaturation(conttrast_float, brightness_float, saturation_float);
                iv_UserPhoto.setImageBitmap(finalBitmap);

                Log.e("abc", " progress ::: " + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }


        });


        /* User text base controls */

        TextOpacity_seekbar.setProgress(100);

        // The setProgress(100) above runs before this listener exists, so it changes no sticker.
        TextOpacity_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Progress 0 is never forwarded, so dragging to 0 leaves the sticker at its last
                // nonzero opacity, for example 0.01 from progress 1. With a max of 100 the values
                // passed run from 0.01 to 1.0.
                if (i > 0 && currentTextSticker != null) {
                    currentTextSticker.adjustOpacity(i / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }


        });


        GradientR_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // With no current text sticker the bar still moves, but nothing is applied and,
                // unlike the alignment buttons, no toast is shown.
                if (currentTextSticker != null) {
                    // Each gradient bar's progress is used directly as an index into
                    // custom_textcolorarray. Every bar's max must therefore stay below that
                    // array's length. Color.parseColor throws IllegalArgumentException for an
                    // entry it cannot parse.
                    int color1 = Color.parseColor(custom_textcolorarray[i]);
                    // The other two colors come from their bars' current positions, so the
                    // gradient always reflects all three bars whichever one moved. The colors go
                    // to setGradient in R, G, B bar order.
                    int color2 = Color.parseColor(custom_textcolorarray[GradientG_seekbar.getProgress()]);
                    int color3 = Color.parseColor(custom_textcolorarray[GradientB_seekbar.getProgress()]);

                    currentTextSticker.setGradient(color1, color2, color3);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }


        });

        GradientG_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                if (currentTextSticker != null) {
                    // Same scheme as the R bar. Only the moved bar's index comes from i; the other
                    // two are read from their bars.
                    int color1 = Color.parseColor(custom_textcolorarray[GradientR_seekbar.getProgress()]);
                    int color2 = Color.parseColor(custom_textcolorarray[i]);
                    int color3 = Color.parseColor(custom_textcolorarray[GradientB_seekbar.getProgress()]);

                    currentTextSticker.setGradient(color1, color2, color3);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }


        });

        GradientB_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                if (currentTextSticker != null) {
                    // Same scheme again; here the B bar's index comes from i.
                    int color1 = Color.parseColor(custom_textcolorarray[GradientR_seekbar.getProgress()]);
                    int color2 = Color.parseColor(custom_textcolorarray[GradientG_seekbar.getProgress()]);
                    int color3 = Color.parseColor(custom_textcolorarray[i]);

                    currentTextSticker.setGradient(color1, color2, color3);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }


        });

        iv_LeftAlignment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                iv_RightAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_CenterAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                // The highlight moves even when there is no text sticker. In that case only a
                // toast appears, and no gravity is kept for a later sticker.
                iv_LeftAlignment.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                if (currentTextSticker != null) {
                    currentTextSticker.setTextGravity(Gravity.LEFT);
                } else {
                    Toast.makeText(PPE_Activity_Editor_App.this, "Add sticker first !!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        iv_CenterAlignment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                iv_RightAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_CenterAlignment.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                // The highlight is exclusive among the three alignment icons: the chosen one gets
                // selectedcolorvalue and the other two blackcolorvalue.
                iv_LeftAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);
                if (currentTextSticker != null) {
                    currentTextSticker.setTextGravity(Gravity.CENTER);
                } else {
                    Toast.makeText(PPE_Activity_Editor_App.this, "Add sticker first !!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        iv_RightAlignment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                iv_RightAlignment.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_CenterAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_LeftAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                // Right alignment follows the same rule: a toast when there is no text sticker,
                // and no stored gravity.
                if (currentTextSticker != null) {
                    currentTextSticker.setTextGravity(Gravity.RIGHT);
                } else {
                    Toast.makeText(PPE_Activity_Editor_App.this, "Add sticker first !!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        TextColorBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                TextColor_txt.setVisibility(View.VISIBLE);
                TextStyle_txt.setVisibility(View.GONE);
                TextOpacity_txt.setVisibility(View.GONE);
                TextShadow_txt.setVisibility(View.GONE);
                TextGradient_txt.setVisibility(View.GONE);
                TextAlignment_txt.setVisibility(View.GONE);

                iv_TextColor.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextAlignment.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextGradient.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextShadow.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextOpacity.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextStyle.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                // This is a toggle among six text tools. Opening one list hides the other five,
                // and a second click on the same tab closes all six. The icon highlight changes
                // either way.
                if (TextColorListView.getVisibility() == View.GONE) {
                    TextColorListView.setVisibility(View.VISIBLE);
                    TextStyleListView.setVisibility(View.GONE);
                    TextOpacity_Linear.setVisibility(View.GONE);
                    TextShadowListView.setVisibility(View.GONE);
                    TextGradient_Linear.setVisibility(View.GONE);
                    TextAlignment_Linear.setVisibility(View.GONE);
                } else {
                    iv_TextColor.setImageResource(R.drawable.font_color_unpresed);
                    TextColorListView.setVisibility(View.GONE);
                    TextStyleListView.setVisibility(View.GONE);
                    TextOpacity_Linear.setVisibility(View.GONE);
                    TextShadowListView.setVisibility(View.GONE);
                    TextGradient_Linear.setVisibility(View.GONE);
                    TextAlignment_Linear.setVisibility(View.GONE);
                }

            }
        });

        TextStyleBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                TextColor_txt.setVisibility(View.GONE);
                TextStyle_txt.setVisibility(View.VISIBLE);
                TextOpacity_txt.setVisibility(View.GONE);
                TextShadow_txt.setVisibility(View.GONE);
                TextGradient_txt.setVisibility(View.GONE);
                TextAlignment_txt.setVisibility(View.GONE);

                iv_TextColor.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextAlignment.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextGradient.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextShadow.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextOpacity.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextStyle.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                // Same toggle rule as the color tab, for the style list.
                if (TextStyleListView.getVisibility() == View.GONE) {
                    TextStyleListView.setVisibility(View.VISIBLE);
                    TextColorListView.setVisibility(View.GONE);
                    TextOpacity_Linear.setVisibility(View.GONE);
                    TextShadowListView.setVisibility(View.GONE);
                    TextGradient_Linear.setVisibility(View.GONE);
                    TextAlignment_Linear.setVisibility(View.GONE);
                } else {
                    TextColorListView.setVisibility(View.GONE);
                    TextStyleListView.setVisibility(View.GONE);
                    TextOpacity_Linear.setVisibility(View.GONE);
                    TextShadowListView.setVisibility(View.GONE);
                    TextGradient_Linear.setVisibility(View.GONE);
                    TextAlignment_Linear.setVisibility(View.GONE);
                }

            }
        });

        TextOpacityBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                TextColor_txt.setVisibility(View.GONE);
                TextStyle_txt.setVisibility(View.GONE);
                TextOpacity_txt.setVisibility(View.VISIBLE);
                TextShadow_txt.setVisibility(View.GONE);
                TextGradient_txt.setVisibility(View.GONE);
                TextAlignment_txt.setVisibility(View.GONE);

                iv_TextColor.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextAlignment.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextGradient.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextShadow.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextOpacity.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextStyle.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                // Same toggle rule, for the opacity bar container.
                if (TextOpacity_Linear.getVisibility() == View.GONE) {
                    TextOpacity_Linear.setVisibility(View.VISIBLE);
                    TextColorListView.setVisibility(View.GONE);
                    TextStyleListView.setVisibility(View.GONE);
                    TextShadowListView.setVisibility(View.GONE);
                    TextGradient_Linear.setVisibility(View.GONE);
                    TextAlignment_Linear.setVisibility(View.GONE);
                } else {
                    TextColorListView.setVisibility(View.GONE);
                    TextStyleListView.setVisibility(View.GONE);
                    TextOpacity_Linear.setVisibility(View.GONE);
                    TextShadowListView.setVisibility(View.GONE);
                    TextGradient_Linear.setVisibility(View.GONE);
                    TextAlignment_Linear.setVisibility(View.GONE);
                }

            }
        });

        TextShadowBase_Linear.setOnClickListener(view -> {

            TextColor_txt.setVisibility(View.GONE);
            TextStyle_txt.setVisibility(View.GONE);
            TextOpacity_txt.setVisibility(View.GONE);
            TextShadow_txt.setVisibility(View.VISIBLE);
            TextGradient_txt.setVisibility(View.GONE);
            TextAlignment_txt.setVisibility(View.GONE);
            iv_TextColor.setColorFilter(getResources()
                    .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

            iv_TextAlignment.setColorFilter(getResources()
                    .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

            iv_TextGradient.setColorFilter(getResources()
                    .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

            iv_TextShadow.setColorFilter(getResources()
                    .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

            iv_TextOpacity.setColorFilter(getResources()
                    .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

            iv_TextStyle.setColorFilter(getResources()
                    .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


            // Same toggle rule, for the shadow color list.
            if (TextShadowListView.getVisibility() == View.GONE) {
                TextOpacity_Linear.setVisibility(View.GONE);
                TextColorListView.setVisibility(View.GONE);
                TextStyleListView.setVisibility(View.GONE);
                TextShadowListView.setVisibility(View.VISIBLE);
                TextGradient_Linear.setVisibility(View.GONE);
                TextAlignment_Linear.setVisibility(View.GONE);
            } else {
                TextColorListView.setVisibility(View.GONE);
                TextStyleListView.setVisibility(View.GONE);
                TextOpacity_Linear.setVisibility(View.GONE);
                TextShadowListView.setVisibility(View.GONE);
                TextGradient_Linear.setVisibility(View.GONE);
                TextAlignment_Linear.setVisibility(View.GONE);
            }
        });


        TextGradientBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                TextColor_txt.setVisibility(View.GONE);
                TextStyle_txt.setVisibility(View.GONE);
                TextOpacity_txt.setVisibility(View.GONE);
                TextShadow_txt.setVisibility(View.GONE);
                TextGradient_txt.setVisibility(View.VISIBLE);
                TextAlignment_txt.setVisibility(View.GONE);

                iv_TextColor.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextAlignment.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextGradient.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextShadow.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextOpacity.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextStyle.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                // Same toggle rule, for the gradient bars.
                if (TextGradient_Linear.getVisibility() == View.GONE) {
                    TextOpacity_Linear.setVisibility(View.GONE);
                    TextColorListView.setVisibility(View.GONE);
                    TextStyleListView.setVisibility(View.GONE);
                    TextShadowListView.setVisibility(View.GONE);
                    TextAlignment_Linear.setVisibility(View.GONE);
                    TextGradient_Linear.setVisibility(View.VISIBLE);

                } else {
                    TextShadowListView.setVisibility(View.GONE);
                    TextColorListView.setVisibility(View.GONE);
                    TextStyleListView.setVisibility(View.GONE);
                    TextOpacity_Linear.setVisibility(View.GONE);
                    TextGradient_Linear.setVisibility(View.GONE);
                    TextAlignment_Linear.setVisibility(View.GONE);
                }

            }
        });


        TextAlignmentBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                TextColor_txt.setVisibility(View.GONE);
                TextStyle_txt.setVisibility(View.GONE);
                TextOpacity_txt.setVisibility(View.GONE);
                TextShadow_txt.setVisibility(View.GONE);
                TextGradient_txt.setVisibility(View.GONE);
                TextAlignment_txt.setVisibility(View.VISIBLE);

                iv_TextColor.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextAlignment.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextGradient.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextShadow.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextOpacity.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_TextStyle.setColorFilter(getResources()
                        .getColor(R.color.whitecolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                // Same toggle rule, for the alignment buttons.
                if (TextAlignment_Linear.getVisibility() == View.GONE) {
                    TextOpacity_Linear.setVisibility(View.GONE);
                    TextColorListView.setVisibility(View.GONE);
                    TextStyleListView.setVisibility(View.GONE);
                    TextShadowListView.setVisibility(View.GONE);
                    TextGradient_Linear.setVisibility(View.GONE);
                    TextAlignment_Linear.setVisibility(View.VISIBLE);

                } else {
                    TextShadowListView.setVisibility(View.GONE);
                    TextColorListView.setVisibility(View.GONE);
                    TextStyleListView.setVisibility(View.GONE);
                    TextOpacity_Linear.setVisibility(View.GONE);
                    TextGradient_Linear.setVisibility(View.GONE);
                    TextAlignment_Linear.setVisibility(View.GONE);
                }

            }
        });


    }

}
