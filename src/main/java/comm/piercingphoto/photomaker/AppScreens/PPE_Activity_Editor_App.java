/*
 * Runs the photo editing screen. The crop screen's static bitmap is scaled once into
 * editor_RelativeLayout, and image stickers and text stickers are added as child views stacked
 * over it. The bottom-bar buttons toggle panels that act on shared selection fields: tstview for
 * image-sticker tint and opacity, currentTextSticker for the text controls, and conttrast_float,
 * brightness_float and saturation_float for the photo adjustment, which is redrawn from
 * sourcebitmap each time. Sticker callbacks record current_stickerview on touch and switch panels
 * on release. Saving captures the layout's drawing cache on an AsyncTask, trims zero pixels,
 * writes a JPEG and then opens the share screen. Changing the photo goes through camera or
 * gallery, then the crop screen, whose result replaces the displayed bitmap.
 */
package comm.piercingphoto.photomaker.AppScreens;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import comm.piercingphoto.photomaker.AppUtils.PPE_AutoResizeTextSticker;
import comm.piercingphoto.photomaker.AppUtils.PPE_AutoResizeTextView;
import comm.piercingphoto.photomaker.AppUtils.PPE_DpToPxHelper;
import comm.piercingphoto.photomaker.AppUtils.PPE_HorizontalColorsBarView;
import comm.piercingphoto.photomaker.AppUtils.PPE_MainStickerView;
import comm.piercingphoto.photomaker.AppUtils.PPE_OnColorChangedListener;
import comm.piercingphoto.photomaker.AppUtils.PPE_StickerDataUtils;
import comm.piercingphoto.photomaker.AppUtils.TouchImageView;
import comm.piercingphoto.photomaker.AudienceNetworkInitializeHelper;
import comm.piercingphoto.photomaker.PPETextDialog;
import comm.piercingphoto.photomaker.R;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Editor screen for the cropped photo. It loads sticker, font and colour choices from folders
 * under the app's files directory. It sizes the photo once to fit its view and saves the composed
 * result as a JPEG. It receives callbacks from sticker views and text stickers.
 *
 * Editor screen: wires up the toolbar and the sticker, text, filter,
 * adjustment and alignment controls.
 *
 * Editor screen: the user photo sits in editor_RelativeLayout with stickers stacked over it, and
 * this activity receives their touch, edit and delete callbacks to switch the bottom panels.
 */
public class PPE_Activity_Editor_App extends AppCompatActivity implements PPE_MainStickerView.TouchEventListener, PPE_AutoResizeTextSticker.TextStickerListener {


    /**
     * Static, so it belongs to the class rather than this instance and keeps its bitmap after the
     * activity is destroyed.
     *
     * This is static, so it outlives this activity instance. onCreate points it at the cropped
     * bitmap.
     */
    public static Bitmap editor_finalbitmap;

    /**
     * Panel containers that the bottom-bar handlers switch between VISIBLE and GONE.
     * editor_bottomLinear is instead set INVISIBLE while a text sticker is being edited, so it
     * keeps its space in the layout and the photo does not shift.
     */
    LinearLayout editor_bottomLinear, AppStickers_Linear, AppStickers_close, Sticker_Linear, ChangeImage_Linear,
            Adjust_Linear, usertext_Linear, ColorFilter_Linear, Opacity_Linear, ColorFilter_close, CropUserPhoto_Linear,
            slider_LinearLayout, seekbar_LinearLayout;
    /**
     * Reused for every show or hide animation of the opacity slider; each use loads a fresh
     * animation into it and sets its duration to 200 ms.
     */
    Animation Animationobj;
    /**
     * Nine horizontal sticker lists, each driven by its own AppStickersAdapter and one category
     * tab, plus TextStyleListView for fonts. The tab listeners show one sticker list and hide the
     * other eight.
     */
    RecyclerView AppHairStickerseListView, AppGogglesStickerseListView, AppMustacheStickerseListView,
            AppBeardStickerseListView, AppCapsStickerseListView, StickerRecyclerView, JewelleryRecyclerView, LipsRecyclerView,
            PiercingRecyclerView, TextStyleListView;
    LinearLayout AppSticker_Linear, AdjustImageBase_Linear, ColorFilterBase_Linear, UsertextBase_Linear, TextStyleBase_Linear,
            TextColorBase_Linear, TextAlignment_Linear, TextAlignmentBase_Linear, TextOpacity_Linear, TextOpacityBase_Linear, TextShadowBase_Linear,
            TextBase_Linear, TextGradient_Linear, ImagefilterBase_Linear, TextGradientBase_Linear;
    /**
     * Shows the user's photo. Its first layout fixes the size of both it and
     * editor_RelativeLayout, and the adjustment sliders and the filter list later replace or tint
     * its bitmap.
     */
    TouchImageView iv_UserPhoto;
    /**
     * Parent of the photo and of every sticker and text sticker. Its drawing cache is what gets
     * saved, so whatever is drawn inside it at save time, including borders, ends up in the JPEG.
     */
    RelativeLayout editor_RelativeLayout;
    /**
     * Absolute path of the JPEG being saved. The done button sets it, and onPostExecute hands it
     * to the media scanner after a successful write.
     */
    String path;
    /**
     * Underline bars under the nine category tabs. The selected tab's bar gets the selected colour
     * and the other eight are set to white.
     */
    View viewHair, viewGoggles, viewMustache, viewBeard, viewCap, view_hair1, view_jew, view_lips, view_piercing;
    /**
     * Handle to the Universal Image Loader singleton, configured once in onCreate;
     * AppStickersAdapter uses the same singleton to load sticker thumbnails.
     */
    ImageLoader imgLoader;
    /**
     * Horizontal list of colour tints for the photo, filled by ImageFiltersAdapter and toggled by
     * the image filter tab.
     */
    RecyclerView FiltersListView;
    ImageView iv_AdjustImage, changeImage, done, iv_Sticker, iv_Usertext, iv_ColorFilter, iv_Opacity, iv_AppStickers, iv_Imagefilter,
            iv_TextStyle, iv_TextColor, iv_TextAlignment, iv_TextOpacity, iv_TextShadow, iv_TextGradient, iv_LeftAlignment, iv_CenterAlignment, iv_RightAlignment, closeTextStickerView, iv_ChangePhoto, iv_Previous, iv_GoNext, iv_CropUserPhoto;
    ImageButton ib_seekbar_Close;
    TextView txtHair, txtGoggles, txtMustache, txtBeard, txtCap, sticker_text, app_sticker_txt, adjust_txt, user_text_base_txt,
            TextStyle_txt, TextColor_txt, TextAlignment_txt, TextOpacity_txt, TextShadow_txt, TextGradient_txt, image_filter_txt, txt_hair1, txt_jew, txt_lips, txt_piercing;
    /**
     * Three colour bars built from the same parsed colour array in onCreate, each reporting to a
     * different listener: sticker tint, text colour and text shadow.
     */
    PPE_HorizontalColorsBarView ColorFilterListView, TextColorListView, TextShadowListView;
    /**
     * Slider ranges are set in onCreate. Brightness runs 0..100, contrast 0..30 and saturation
     * 0..256, and the three gradient sliders run 0..41 to index custom_textcolorarray.
     */
    SeekBar seekbar_opacityview, Contrast_seekbar, Brightness_seekbar, Saturation_seekbar, TextOpacity_seekbar, GradientR_seekbar, GradientG_seekbar, GradientB_seekbar;

    /**
     * Each of these lists is filled in onCreate with the absolute paths of the files in one folder
     * under Hairstyle_Assets. To see which folder fills which list, follow the onCreate blocks
     * rather than the list names.
     */
    ArrayList<String> app_hairstickerslist = new ArrayList<>();
    ArrayList<String> app_gogglesstickerslist = new ArrayList<>();
    ArrayList<String> app_mustachestickerslist = new ArrayList<>();
    ArrayList<String> app_beardstickerslist = new ArrayList<>();
    ArrayList<String> app_capstickerslist = new ArrayList<>();
    ArrayList<String> stickerslist = new ArrayList<>();

    /**
     * Last view reported through onTouchDown or onEdit with the "gone" event. onDelete removes
     * exactly this view from stickerlist, and visibleIs reacts only when it is a
     * PPE_MainStickerView.
     */
    private View current_stickerview;
    ArrayList<String> jewlist = new ArrayList<>();
    ArrayList<String> lipslist = new ArrayList<>();
    ArrayList<String> piercinglist = new ArrayList<>();

    /**
     * Holds sticker views, which the tint listener scans. Not to be confused with stickerslist,
     * which holds strings.
     *
     * Stickers on the canvas, in list order. The entry at the last index is the fallback target
     * for opacity and color filter when no sticker shows its border.
     *
     * Holds every sticker added by methodto_addAppStickers; onDelete removes from it, and an empty
     * list resets the sticker panels.
     */
    ArrayList<PPE_MainStickerView> stickerlist = new ArrayList<>();

    /**
     * The sticker the opacity seekbar acts on. It is set by the opacity and filter buttons, by a
     * canvas tap and at the start of an opacity drag. While it is null, opacity changes are
     * dropped.
     *
     * The sticker most recently added.
     */
    PPE_MainStickerView tstview = null;
    /**
     * Unmodified base for every brightness, contrast and saturation render and for the no-filter
     * reset. onCreate sets it, and it is replaced when the crop screen returns with request 501.
     */
    Bitmap sourcebitmap;

    /**
     * The 44 colours shown in the sticker tint bar and in the text colour and text shadow bars.
     * Each entry must parse with Color.parseColor, or onCreate fails while building the int array.
     */
    String[] colorfilter_stringarray = new String[]{"#212121", "#616161", "#9E9E9E", "#FFFFFF", "#3E2723", "#6D4C41", "#8D6E63", "#E64A19", "#FF7043", "#FF6F00", "#FFEB3B", "#FFF59D", "#AEEA00", "#C6FF00", "#00C853", "#69F0AE", "#9E9D24", "#D4E157", "#1B5E20", "#4CAF50", "#A5D6A7", "#00695C", "#00897B", "#4DB6AC", "#00838F", "#00BCD4", "#4DD0E1", "#1565C0", "#2196F3", "#BBDEFB", "#1A237E", "#3F51B5", "#7986CB", "#4527A0", "#673AB7", "#B39DDB", "#4A148C", "#8E24AA", "#BA68C8", "#AD1457", "#E91E63", "#F06292", "#D50000", "#F44336"
    };
    /**
     * Position highlighted in the sticker lists, with -1 highlighting nothing. This single field
     * is read by all nine AppStickersAdapter instances, so a position picked in one list is also
     * highlighted at the same position in any other list when that list rebinds.
     */
    int appstickerindex = -1;
    /**
     * Incremented before each text sticker is created and used as its view id, so the ids run 1,
     * 2, 3. AddUserText_borderhandler looks text stickers up again through these ids.
     */
    private int counter = 0;
    private int decorationindex = -1;
    /**
     * Font position highlighted in TextStyleListView. It starts at -1, so no font item is
     * highlighted until one is tapped.
     */
    private int current_textstyle = -1;

    /**
     * Position highlighted in the filter list. Entry 0 is the one that clears the filter, so the
     * unfiltered state starts highlighted.
     */
    private int selectedfilter = 0;

    /**
     * Stays 0 until the first layout has scaled the photo, then becomes 1 and is never reset.
     * Later layouts, including the one requested by the posted requestLayout, therefore skip the
     * scaling.
     */
    int oneTime = 0;

    /**
     * The 42 colours indexed by the three gradient sliders. Their maximum is set to length minus
     * one, 41, so every progress value is a valid index into this array.
     */
    String[] custom_textcolorarray = new String[]{"#6D4C41", "#C6FF00", "#E64A19", "#A5D6A7", "#00BCD4", "#4A148C", "#B39DDB", "#FFF59D", "#00838F", "#FFFFFF", "#00C853", "#E91E63", "#8D6E63", "#4DD0E1", "#FF7043", "#FFEB3B", "#2196F3", "#00695C", "#7986CB", "#F06292", "#1B5E20", "#616161", "#212121", "#AEEA00", "#BA68C8", "#AD1457", "#4527A0", "#9E9D24", "#3F51B5", "#D4E157", "#FF6F00", "#4DB6AC", "#673AB7", "#69F0AE", "#3E2723", "#1565C0", "#BBDEFB", "#AEEA00", "#8E24AA", "#1A237E", "#000000", "#00897B"};
    /**
     * The 26 tints for the image filter list. Entry 0 is white, which under MULTIPLY would leave
     * the photo unchanged, and the click handler treats position 0 as clearing the filter instead.
     */
    String[] filterstringarray = new String[]{"#FFFFFF", "#6D4C41", "#C6FF00", "#E64A19", "#A5D6A7", "#00BCD4", "#B39DDB", "#FFF59D", "#00838F", "#00C853", "#8D6E63", "#4DD0E1", "#FF7043", "#FFEB3B", "#2196F3", "#00695C", "#7986CB", "#F06292", "#616161", "#AEEA00", "#BA68C8", "#4527A0", "#9E9D24", "#FF6F00", "#69F0AE", "#BBDEFB"};
    /**
     * Typefaces built from the files in the app_fonts folder. TextStyleAdapter shows one item per
     * entry and applies entry n when item n is tapped.
     */
    ArrayList<Typeface> custom_typefacelist = new ArrayList<Typeface>();

    /**
     * While this is null, text color and shadow color changes are ignored.
     *
     * The text sticker the text controls act on. While it is null, alignment shows a toast and the
     * opacity and gradient bars apply nothing.
     */
    PPE_AutoResizeTextSticker currentTextSticker = null;

    /**
     * camera_fileobj is the file the camera writes its capture to and is kept across recreation in
     * the saved state. app_fileobj holds the result of make_app_directory, and stoer_filepath is
     * the save target built from path.
     */
    File camera_fileobj, app_fileobj, stoer_filepath;

    /**
     * Scale factor for R, G and B in setBrightnessContrastSaturation; 1.0 leaves colours
     * unchanged. Contrast_seekbar maps its progress 0..30 to 0.0..3.0.
     */
    float conttrast_float = 1.0f;

    /**
     * Offset added to R, G and B, in 0..255 colour units; 0 leaves the photo unchanged.
     * Brightness_seekbar maps its progress 0..100 to -255..255.
     */
    float brightness_float = 0.0f;

    /**
     * Saturation passed to ColorMatrix.setSaturation: 1.0 leaves colours unchanged and 0 gives
     * greyscale. Saturation_seekbar maps its progress 0..256 to 0.0..1.0.
     */
    float saturation_float = 1.0f;

    /**
     * Loaded in onCreate, shown only after a successful save, and released in onDestroy.
     */
    InterstitialAd interstitialAd;
    String TAG = "FBADS";

    // Tints the sticker whose border is shown, or the last added sticker when none is selected
    PPE_OnColorChangedListener ColorFilterChangeListeners = new PPE_OnColorChangedListener() {
        @Override
        public void onColorChanged(int color) {
            // The loop does not stop at the first match, so when several stickers show a border,
            // the one latest in stickerlist wins. tstview is updated here as a side effect, and
            // the opacity slider then acts on the same sticker.
            boolean selectedFound = false;
            for (int i = 0; i < stickerlist.size(); i++) {
                PPE_MainStickerView view = stickerlist.get(i);
                if (view.getBorderVisbilty()) {
                    tstview = view;
                    selectedFound = true;
                }
            }
            if (selectedFound) {
                AppStickers_Linear.setVisibility(View.GONE);
                tstview.setCustomColorFilter(color);
            } else if (stickerlist.size() > 0) {
                AppStickers_Linear.setVisibility(View.GONE);
                tstview = stickerlist.get(stickerlist.size() - 1);
                tstview.setCustomColorFilter(color);
            } else {
                Toast.makeText(PPE_Activity_Editor_App.this, "Add stickers first!!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    PPE_OnColorChangedListener ColorFilterChangeListenersForText = new PPE_OnColorChangedListener() {
        @Override
        public void onColorChanged(int color) {
            if (currentTextSticker != null) {
                currentTextSticker.setColorText(color);
            }
        }
    };

    PPE_OnColorChangedListener ColorShadowChangeListenersForTextShadow = new PPE_OnColorChangedListener() {
        @Override
        public void onColorChanged(int color) {
            if (currentTextSticker != null) {
                currentTextSticker.setShadowColor(color);
            }
        }
    };

    /**
     * Creates the interstitial with the placement id from R.string.full_fb and starts loading it.
     * The listener only logs, so a failed load just leaves the ad unloaded and
     * facebookShowInterstitialAds then skips it.
     */
    public void facebookLoadInterstitialAds(Activity appCompatActivity) {
        interstitialAd = new InterstitialAd(appCompatActivity, appCompatActivity.getString(R.string.full_fb));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // loadAd returns at once and the load finishes later. Readiness is checked through
        // isAdLoaded when the ad is about to be shown, not through the listener.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Shows the ad only when it has loaded and has not been invalidated. Otherwise it returns
     * without a message, so a finished save still moves to the share screen without an ad.
     */
    public void facebookShowInterstitialAds(Activity appCompatActivity){
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // Do not show an ad that is expired or invalidated
        if (interstitialAd.isAdInvalidated()) {
            return;
        }
        // Show the ad
        interstitialAd.show();
    }

    /**
     * Releases the ad before the activity is torn down. interstitialAd is null only if onCreate
     * never reached the load call.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * Setup order matters here. Views are looked up before listeners are attached, the image
     * loader is initialised before any sticker list binds, and ClickHandlersfun runs before the
     * performClick call that relies on its listeners.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.girl_activity_editor_app);
        // Restores the camera target, so a capture result that arrives after the activity was
        // recreated can still be read from its file in case 555.
        if (savedInstanceState != null) {
            camera_fileobj = (File) savedInstanceState.getSerializable("camera_fileobj");
        }

        // The ads SDK is initialised before the first interstitial is created and loaded on the
        // next line.
        AudienceNetworkInitializeHelper.initialize(PPE_Activity_Editor_App.this);
        facebookLoadInterstitialAds(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        /**
         * Initializing the ImageLoader
         */
        imgLoader = ImageLoader.getInstance();
        // Thumbnails are cached in memory and on disk, and the target view is cleared before each
        // load. A recycled sticker cell therefore does not keep showing the previous image while
        // the new one loads.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true)
                .build();

        ImageLoaderConfiguration.Builder imgLoaderconfigBuilder = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(options);
        ImageLoaderConfiguration imgLoaderConfig = imgLoaderconfigBuilder.build();

        // init sets up the process-wide singleton that AppStickersAdapter later reaches through
        // ImageLoader.getInstance. displayImage needs this set-up to have been done first.
        imgLoader.init(imgLoaderConfig);

        // Sets up the toolbar and looks up the category tabs and their underline bars. It must run
        // before ClickHandlersfun, which attaches listeners to those views, and before txtGoggles
        // is used near the end of onCreate.
        findById();

        ChangeImage_Linear = (LinearLayout)findViewById(R.id.ChangeImage_Linear);

        AppSticker_Linear = (LinearLayout)findViewById(R.id.AppSticker_Linear);

        Sticker_Linear = (LinearLayout)findViewById(R.id.Sticker_Linear);

        Opacity_Linear = (LinearLayout)findViewById(R.id.Opacity_Linear);

        ColorFilterBase_Linear = (LinearLayout)findViewById(R.id.ColorFilterBase_Linear);

        CropUserPhoto_Linear = (LinearLayout)findViewById(R.id.CropUserPhoto_Linear);

        ColorFilterListView = (PPE_HorizontalColorsBarView)findViewById(R.id.ColorFilterListView);

        ColorFilter_close = (LinearLayout)findViewById(R.id.ColorFilter_close);

        ColorFilter_Linear = (LinearLayout)findViewById(R.id.ColorFilter_Linear);

        AppHairStickerseListView = (RecyclerView)findViewById(R.id.AppHariStickerseListView);

        AppGogglesStickerseListView = (RecyclerView)findViewById(R.id.AppGogglesStickerseListView);

        AppMustacheStickerseListView = (RecyclerView)findViewById(R.id.AppMustacheStickerseListView);

        AppBeardStickerseListView = (RecyclerView)findViewById(R.id.AppBeardStickerseListView);

        AppCapsStickerseListView = (RecyclerView)findViewById(R.id.AppCapsStickerseListView);

        StickerRecyclerView = (RecyclerView)findViewById(R.id.StickerRecyclerView);

        JewelleryRecyclerView = (RecyclerView)findViewById(R.id.JewelleryRecyclerView);

        LipsRecyclerView = (RecyclerView)findViewById(R.id.LipsRecyclerView);

        PiercingRecyclerView = (RecyclerView)findViewById(R.id.PiercingRecyclerView);

        AppStickers_close = (LinearLayout)findViewById(R.id.AppStickers_close);

        editor_bottomLinear=(LinearLayout)findViewById(R.id.editor_bottomLinear);

        AppStickers_Linear = (LinearLayout)findViewById(R.id.AppStickers_Linear);

        editor_RelativeLayout = (RelativeLayout)findViewById(R.id.editor_RelativeLayout);

        iv_CropUserPhoto = (ImageView)findViewById(R.id.iv_CropUserPhoto);

        iv_ColorFilter = (ImageView)findViewById(R.id.iv_ColorFilter);

        iv_UserPhoto = (TouchImageView) findViewById(R.id.iv_UserPhoto);

        iv_GoNext = (ImageView)findViewById(R.id.iv_GoNext);

        iv_Previous = (ImageView)findViewById(R.id.iv_Previous);

        iv_AppStickers = (ImageView)findViewById(R.id.iv_AppSticker);

        iv_Sticker = (ImageView)findViewById(R.id.iv_Sticker);

        iv_Opacity = (ImageView)findViewById(R.id.iv_Opacity);

        iv_ChangePhoto = (ImageView)findViewById(R.id.iv_ChangeImage);

        ib_seekbar_Close = (ImageButton)findViewById(R.id.ib_seekbar_Close);

        seekbar_LinearLayout = (LinearLayout)findViewById(R.id.opacity_slider_layout);

        slider_LinearLayout = (LinearLayout)findViewById(R.id.ll_slider_view);

        seekbar_opacityview = (SeekBar)findViewById(R.id.slider_view_seek_bar);

        app_sticker_txt = (TextView)findViewById(R.id.app_sticker_txt);

        sticker_text = (TextView)findViewById(R.id.sticker_text);

        user_text_base_txt = (TextView)findViewById(R.id.user_text_base_txt);


        image_filter_txt = (TextView)findViewById(R.id.image_filter_txt);

        adjust_txt = (TextView)findViewById(R.id.adjust_txt);

        changeImage = (ImageView)findViewById(R.id.changeImage);

        done = (ImageView)findViewById(R.id.done);

        // Parses each hex string once. The resulting int array is shared by all three colour bars,
        // so changing colorfilter_stringarray changes the sticker tint, text colour and text
        // shadow choices together.
        int[]     colors = new int[colorfilter_stringarray.length];
        for(int j=0;j<colors.length;j++)
        {
            colors[j]= Color.parseColor(colorfilter_stringarray[j]);
        }

        ColorFilterListView.setColors(colors);
        ColorFilterListView.setOnColorChangedListener(ColorFilterChangeListeners);

        {
            // Each block lists one folder under the app's files directory. listFiles returns null
            // when the folder is missing or unreadable, which leaves the list empty and its
            // RecyclerView without items. The entries follow the order listFiles gives, and that
            // order is not guaranteed. This block reads the goggles folder into
            // app_hairstickerslist.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/goggles");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    app_hairstickerslist.add(allFiles[i].getAbsolutePath());
                }
            }
        }

        // Every sticker list is built with selectedOption 0 and no background. selectedOption is
        // passed on to each sticker added from the list and comes back later as j and i in the
        // sticker callbacks.
        AppStickersAdapter ApphairStickerAdapter = new AppStickersAdapter(app_hairstickerslist, 0,false);
        LinearLayoutManager ApphairstickerLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        AppHairStickerseListView.setLayoutManager(ApphairstickerLayoutManager);
        AppHairStickerseListView.setAdapter(ApphairStickerAdapter);


        {
            // Reads the hairstyles folder into app_gogglesstickerslist, which
            // AppGogglesStickerseListView shows under the txtGoggles tab.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/hairstyles");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    app_gogglesstickerslist.add(allFiles[i].getAbsolutePath());
                }
            }
        }
        AppStickersAdapter ApphairgogglesStickerAdapter = new AppStickersAdapter(app_gogglesstickerslist, 0,false);
        LinearLayoutManager ApphairgogglesstickerLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        AppGogglesStickerseListView.setLayoutManager(ApphairgogglesstickerLayoutManager);
        AppGogglesStickerseListView.setAdapter(ApphairgogglesStickerAdapter);

//Mustache stickers
        {
            // Mustache folder, shown in AppMustacheStickerseListView under the txtMustache tab; an
            // empty or missing folder gives an empty list.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/mustache");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    app_mustachestickerslist.add(allFiles[i].getAbsolutePath());
                }
            }
        }
        AppStickersAdapter ApphairMustacheStickerAdapter = new AppStickersAdapter(app_mustachestickerslist, 0,false);
        LinearLayoutManager ApphairMustachestickerLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        AppMustacheStickerseListView.setLayoutManager(ApphairMustachestickerLayoutManager);
        AppMustacheStickerseListView.setAdapter(ApphairMustacheStickerAdapter);

// end - load mustache stickers

//Beard stickers

        {
            // Beard folder, shown in AppBeardStickerseListView under the txtBeard tab.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/beard");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    app_beardstickerslist.add(allFiles[i].getAbsolutePath());
                }
            }
        }
        AppStickersAdapter ApphairBeardStickerAdapter = new AppStickersAdapter(app_beardstickerslist, 0,false);
        LinearLayoutManager ApphairBeardstickerLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        AppBeardStickerseListView.setLayoutManager(ApphairBeardstickerLayoutManager);
        AppBeardStickerseListView.setAdapter(ApphairBeardStickerAdapter);

// end - load beard stickers

// cap stickers

        {
            // Cap folder, shown in AppCapsStickerseListView under the txtCap tab.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/cap");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    app_capstickerslist.add(allFiles[i].getAbsolutePath());
                }
            }
        }
        AppStickersAdapter AppcapStickerAdapter = new AppStickersAdapter(app_capstickerslist, 0,false);
        LinearLayoutManager AppcapstickerLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        AppCapsStickerseListView.setLayoutManager(AppcapstickerLayoutManager);
        AppCapsStickerseListView.setAdapter(AppcapStickerAdapter);

// end - load cap stickers

//general stickers

        {
            // Reads the Hair1 folder into stickerslist, which StickerRecyclerView shows under the
            // txt_hair1 tab.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/Hair1");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    stickerslist.add(allFiles[i].getAbsolutePath());
                }
            }
        }
        AppStickersAdapter generalStickersAdapter = new AppStickersAdapter(stickerslist, 0,false);
        LinearLayoutManager stickerLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        StickerRecyclerView.setLayoutManager(stickerLayoutManager);
        StickerRecyclerView.setAdapter(generalStickersAdapter);
// end - load general stickers

// jewellery stickers

        {
            // Jewellery folder, shown in JewelleryRecyclerView under the txt_jew tab.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/Jewellery");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    jewlist.add(allFiles[i].getAbsolutePath());
                }
            }
        }
        AppStickersAdapter jewAdapter = new AppStickersAdapter(jewlist, 0,false);
        LinearLayoutManager jewLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        JewelleryRecyclerView.setLayoutManager(jewLayoutManager);
        JewelleryRecyclerView.setAdapter(jewAdapter);
// end - load jewellery stickers

// lips stickers

        {
            // Lips folder, shown in LipsRecyclerView under the txt_lips tab.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/Lips");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    lipslist.add(allFiles[i].getAbsolutePath());
                }
            }
        }
        AppStickersAdapter lipsAdapter = new AppStickersAdapter(lipslist, 0,false);
        LinearLayoutManager lipsLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        LipsRecyclerView.setLayoutManager(lipsLayoutManager);
        LipsRecyclerView.setAdapter(lipsAdapter);

// end - load lips stickers


// piercing stickers
        {
            // Piercing folder, shown in PiercingRecyclerView under the txt_piercing tab.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/Piercing");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    piercinglist.add(allFiles[i].getAbsolutePath());
                }
            }
        }
        AppStickersAdapter pierAdapter = new AppStickersAdapter(piercinglist, 0,false);
        LinearLayoutManager pierLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        PiercingRecyclerView.setLayoutManager(pierLayoutManager);
        PiercingRecyclerView.setAdapter(pierAdapter);

// end - load piercing stickers

        app_fileobj = make_app_directory();

        // Runs on every layout of iv_UserPhoto but acts only while oneTime is 0. It needs the
        // view's laid-out size, which is still 0 while onCreate runs, so the scaling has to wait
        // for this callback.
        iv_UserPhoto.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // scale the cropped photo once to fit the view, keeping its aspect ratio
                if (oneTime==0)
                {
                    // A landscape or square crop pins the width to the view, and the height
                    // follows the aspect ratio. For example, a 1000x750 crop in a view 1080 wide
                    // gives a height of 810, so the photo, the view and editor_RelativeLayout all
                    // become 1080x810.
                    if (PPE_Activity_ImageCrop.customCropviewbitmap.getWidth()>= PPE_Activity_ImageCrop.customCropviewbitmap.getHeight()){

                        int adjust_RalativeWidth,adjust_RalativeHeight;
                        adjust_RalativeWidth=iv_UserPhoto.getWidth();
                        // Multiplying before dividing keeps the result exact in integers: 1080*750
                        // = 810000, and 810000/1000 = 810. Dividing first would give 750/1000 = 0.
                        // Any remainder is truncated.
                        adjust_RalativeHeight=((adjust_RalativeWidth*PPE_Activity_ImageCrop.customCropviewbitmap.getHeight())/PPE_Activity_ImageCrop.customCropviewbitmap.getWidth());

                        // Scaling with filtering off means no smoothing is applied. The scaled
                        // copy is only displayed; sourcebitmap and editor_finalbitmap keep the
                        // unscaled crop.
                        Bitmap	toolOrignalNewBitmap_final = Bitmap.createScaledBitmap(PPE_Activity_ImageCrop.customCropviewbitmap, adjust_RalativeWidth, adjust_RalativeHeight, false);
                        iv_UserPhoto.setImageBitmap(toolOrignalNewBitmap_final);
                        oneTime=1;
                        editor_RelativeLayout.getLayoutParams().width=adjust_RalativeWidth;
                        editor_RelativeLayout.getLayoutParams().height=adjust_RalativeHeight;
                        iv_UserPhoto.getLayoutParams().width=adjust_RalativeWidth;
                        iv_UserPhoto.getLayoutParams().height=adjust_RalativeHeight;

                    }
                    else
                    {
                        // A crop taller than wide pins the height to the view instead. For
                        // example, a 600x900 crop in a view 1200 tall gives a width of
                        // 1200*600/900 = 800.
                        int adjust_RalativeWidth,adjust_RalativeHeight;

                        adjust_RalativeHeight=iv_UserPhoto.getHeight();

                        adjust_RalativeWidth=((adjust_RalativeHeight*PPE_Activity_ImageCrop.customCropviewbitmap.getWidth())/PPE_Activity_ImageCrop.customCropviewbitmap.getHeight());

                        Bitmap	toolOrignalNewBitmap_final = Bitmap.createScaledBitmap(PPE_Activity_ImageCrop.customCropviewbitmap, adjust_RalativeWidth, adjust_RalativeHeight, false);
                        iv_UserPhoto.setImageBitmap(toolOrignalNewBitmap_final);
                        oneTime=1;
                        editor_RelativeLayout.getLayoutParams().width=adjust_RalativeWidth;
                        editor_RelativeLayout.getLayoutParams().height=adjust_RalativeHeight;
                        iv_UserPhoto.getLayoutParams().width=adjust_RalativeWidth;
                        iv_UserPhoto.getLayoutParams().height=adjust_RalativeHeight;

                    }
                    // New layout params take effect on the next layout pass. A request made
                    // during this pass would be cleared when it ends, so it is posted.
                    editor_RelativeLayout.post(editor_RelativeLayout::requestLayout);
                }

            }
        });

        UsertextBase_Linear = (LinearLayout)findViewById(R.id.UsertextBase_Linear);

        usertext_Linear = (LinearLayout)findViewById(R.id.usertext_Linear);

        ImagefilterBase_Linear = (LinearLayout)findViewById(R.id.ImagefilterBase_Linear);

        AdjustImageBase_Linear = (LinearLayout)findViewById(R.id.AdjustImageBase_Linear);

        FiltersListView = (RecyclerView)findViewById(R.id.FiltersListView);

        Adjust_Linear = (LinearLayout)findViewById(R.id.Adjust_Linear);

        Brightness_seekbar = (SeekBar)findViewById(R.id.Brightness_seekbar);

        Contrast_seekbar = (SeekBar)findViewById(R.id.Contrast_seekbar);

        Saturation_seekbar = (SeekBar)findViewById(R.id.Saturation_seekbar);

        TextBase_Linear = (LinearLayout)findViewById(R.id.TextBase_Linear);

        TextColorListView = (PPE_HorizontalColorsBarView)findViewById(R.id.TextColorListView);

        TextStyleListView = (RecyclerView)findViewById(R.id.TextStyleListView);

        TextShadowListView = (PPE_HorizontalColorsBarView)findViewById(R.id.TextShadowListView);

        TextOpacity_Linear = (LinearLayout)findViewById(R.id.TextOpacity_Linear);

        TextOpacity_seekbar = (SeekBar)findViewById(R.id.TextOpacity_seekbar);

        TextGradient_Linear = (LinearLayout)findViewById(R.id.TextGradient_Linear);

        GradientR_seekbar=  (SeekBar)findViewById(R.id.GradientR_seekbar);

        GradientG_seekbar=  (SeekBar)findViewById(R.id.GradientG_seekbar);

        GradientB_seekbar=  (SeekBar)findViewById(R.id.GradientB_seekbar);

        // The gradient sliders can reach every index of custom_textcolorarray and no further, so
        // the listeners below can index it directly with the progress value.
        GradientR_seekbar.setMax(custom_textcolorarray.length-1);
        GradientG_seekbar.setMax(custom_textcolorarray.length-1);
        GradientB_seekbar.setMax(custom_textcolorarray.length-1);

        // The starting positions pick entries 10, 25 and 40. They are set before the listeners are
        // attached, so no gradient is applied to any text until a slider moves.
        GradientR_seekbar.setProgress(10);
        GradientG_seekbar.setProgress(25);
        GradientB_seekbar.setProgress(40);

        TextAlignment_Linear = (LinearLayout)findViewById(R.id.TextAlignment_Linear);

        iv_LeftAlignment = (ImageView)findViewById(R.id.iv_LeftAlignment);

        iv_CenterAlignment = (ImageView)findViewById(R.id.iv_CenterAlignment);

        iv_RightAlignment = (ImageView)findViewById(R.id.iv_RightAlignment);

        iv_Usertext = (ImageView)findViewById(R.id.iv_Usertext);

        iv_Imagefilter = (ImageView)findViewById(R.id.iv_Imagefilter);

        TextColorBase_Linear = (LinearLayout)findViewById(R.id.TextColorBase_Linear);

        TextStyleBase_Linear = (LinearLayout)findViewById(R.id.TextStyleBase_Linear);

        TextOpacityBase_Linear = (LinearLayout)findViewById(R.id.TextOpacityBase_Linear);

        TextShadowBase_Linear = (LinearLayout)findViewById(R.id.TextShadowBase_Linear);

        TextGradientBase_Linear = (LinearLayout)findViewById(R.id.TextGradientBase_Linear);

        TextAlignmentBase_Linear = (LinearLayout)findViewById(R.id.TextAlignmentBase_Linear);

        iv_AdjustImage = (ImageView)findViewById(R.id.iv_AdjustImage);

        iv_TextColor = (ImageView)findViewById(R.id.iv_TextColor);

        iv_TextStyle = (ImageView)findViewById(R.id.iv_TextStyle);

        Adjust_Linear = (LinearLayout)findViewById(R.id.Adjust_Linear);

        iv_TextAlignment = (ImageView)findViewById(R.id.iv_TextAlignment);

        iv_TextOpacity = (ImageView)findViewById(R.id.iv_TextOpacity);

        iv_TextShadow = (ImageView)findViewById(R.id.iv_TextShadow);

        iv_TextGradient = (ImageView)findViewById(R.id.iv_TextGradient);

        TextBase_Linear = (LinearLayout)findViewById(R.id.TextBase_Linear);

        TextColor_txt = (TextView)findViewById(R.id.TextColor_txt);

        TextStyle_txt = (TextView)findViewById(R.id.TextStyle_txt);

        TextOpacity_txt = (TextView)findViewById(R.id.TextOpacity_txt);

        TextShadow_txt = (TextView)findViewById(R.id.TextShadow_txt);

        TextGradient_txt = (TextView)findViewById(R.id.TextGradient_txt);

        TextAlignment_txt = (TextView)findViewById(R.id.TextAlignment_txt);


        // The close icon goes through onBackPressed. That leaves text mode while the text panel is
        // visible and otherwise opens the discard dialog.
        closeTextStickerView = (ImageView) findViewById(R.id.close);
        closeTextStickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                      onBackPressed();

            }
        });

        // The text colour and shadow bars reuse the same colours as the sticker tint bar, but each
        // reports to its own listener that acts on currentTextSticker.
        TextColorListView.setColors(colors);
        TextColorListView.setOnColorChangedListener(ColorFilterChangeListenersForText);

        TextShadowListView.setColors(colors);
        TextShadowListView.setOnColorChangedListener(ColorShadowChangeListenersForTextShadow);

        {
            // Each file in app_fonts becomes one entry of custom_typefacelist and so one item in
            // TextStyleListView. A missing folder leaves the font list empty.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/app_fonts");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    Typeface custom_typef = Typeface.createFromFile(allFiles[i].getAbsolutePath());
                    custom_typefacelist.add(custom_typef);
                }
            }
        }

        LinearLayoutManager FiltersLayoutManager  = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        FiltersListView.setLayoutManager(FiltersLayoutManager);
        // The filter list has one item per entry of filterstringarray, and each thumbnail is
        // editor_finalbitmap tinted with that entry.
        ImageFiltersAdapter ImageFeaturesAdapter = new ImageFiltersAdapter(this);
        FiltersListView.setAdapter(ImageFeaturesAdapter);

        LinearLayoutManager textstyleLayoutManager  = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        TextStyleListView.setLayoutManager(textstyleLayoutManager);
        TextStyleAdapter textStyleAdapter = new TextStyleAdapter(this);
        TextStyleListView.setAdapter(textStyleAdapter);

        // editor_finalbitmap supplies the filter thumbnails and sourcebitmap is the base for the
        // adjustments. Both point at the same unscaled crop from the crop screen.
        editor_finalbitmap = PPE_Activity_ImageCrop.customCropviewbitmap;

        sourcebitmap = PPE_Activity_ImageCrop.customCropviewbitmap;

        // The listeners must be attached before the performClick below, which runs the app-sticker
        // button's listener.
        ClickHandlersfun();

        // Runs the app-sticker button's listener, so the editor opens with that tab highlighted
        // and its sticker panel toggled.
        AppSticker_Linear.performClick();

        txtGoggles.performLongClick();

        // The save runs in this order: text sticker borders and empty text stickers go first, then
        // image sticker borders, then a time-stamped path is built and the background save starts.
        // The outer try swallows any exception from the border steps without feedback.
        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    // hide sticker borders and controls before saving
                    AddUserText_borderhandler();
                    removeImageViewControll();

                    try {

                        // The file goes under the folder named by app_name_string in external
                        // storage, the same folder make_app_directory creates, with the current
                        // time in milliseconds in its name so each save gets a new file.
                        path = Environment.getExternalStorageDirectory() + "/"+ PPE_Activity_FirstScreen_App.app_name_string + "/Stylepic_" + System.currentTimeMillis() + ".jpg";
                        stoer_filepath = new File(path);
                        // execute returns at once. The capture and write happen in
                        // ImageSaveHandler, which reports success or failure itself.
                        new ImageSaveHandler().execute();

                    } catch (Exception e) {

                        Log.e("err", e.getMessage() + "-");
                        Toast.makeText(PPE_Activity_Editor_App.this, "Saving failed!", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {

                }

            }
        });

        // Opens the same camera-or-gallery dialog as the change-image tab, but without the 100 ms
        // icon delay.
        changeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                methodto_select_userimage();
            }
        });

    }


    /**
     * Besides the toolbar, binds the nine category tabs and their underline bars that
     * ClickHandlersfun wires up. It has to run before ClickHandlersfun.
     */
    private void findById() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.blackcolorvalue));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed by setSupportActionBar on the line
        // above, which is why it can be dereferenced here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        Drawable upArrow = DrawableCompat.wrap(ResourcesCompat.getDrawable(
                getResources(), R.drawable.ic_left_arrow_angle, null));
        DrawableCompat.setTint(upArrow, getResources().getColor(R.color.whitecolorvalue));
        toolbar.setNavigationIcon(upArrow);

        // The toolbar arrow behaves exactly like the system back key, including the text-mode exit
        // and the discard dialog.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtMustache = findViewById(R.id.txt_mustache);
        viewMustache = findViewById(R.id.view_mustache);

        txtGoggles = findViewById(R.id.txt_goggles);
        viewGoggles = findViewById(R.id.view_goggles);

        txtHair = findViewById(R.id.txt_hair);
        viewHair = findViewById(R.id.view_hair);

        txtCap = findViewById(R.id.txt_cap);
        viewCap = findViewById(R.id.view_cap);

        txtBeard = findViewById(R.id.txt_Beard);
        viewBeard = findViewById(R.id.view_Beard);

        txt_hair1 = findViewById(R.id.txt_hair1);
        view_hair1 = findViewById(R.id.view_hair1);

        txt_jew = findViewById(R.id.txt_jew);
        view_jew = findViewById(R.id.view_jew);

        txt_lips = findViewById(R.id.txt_lips);
        view_lips = findViewById(R.id.view_lips);

        txt_piercing = findViewById(R.id.txt_piercing);
        view_piercing = findViewById(R.id.view_piercing);


    }

    /**
     * Attaches every click and slider listener. Most bottom-bar handlers follow the same pattern:
     * colour their own label and icon as selected, set the others to white, toggle their own panel
     * and hide the rest.
     */
    void ClickHandlersfun() {

        // Change-image tab. It resets the other tab icons, hides the sticker, opacity and tint
        // panels, shows the pressed icon for 100 ms, then restores it and opens the photo source
        // dialog.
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


        // App-sticker tab. It highlights its label and icon, hides the other labels and the tint,
        // adjust and filter panels, and toggles the sticker panel.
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


                // A second tap closes the sticker panel and shows the bottom bar again. Opening
                // the panel hides the opacity slider.
                if (AppStickers_Linear.getVisibility() == View.GONE) {
                    AppStickers_Linear.setVisibility(View.VISIBLE);
                    seekbar_LinearLayout.setVisibility(View.GONE);

                } else {
                    AppStickers_Linear.setVisibility(View.GONE);
                    editor_bottomLinear.setVisibility(View.VISIBLE);

                }
            }
        });

        // Sticker tab. It highlights its own label and icon and hides every panel, including the
        // sticker panel, but opens no list of its own.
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

        // Opacity tab. The slider opens only when at least one sticker exists; with no stickers it
        // shows a toast.
        Opacity_Linear.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                ColorFilter_Linear.setVisibility(View.GONE);
                AppStickers_Linear.setVisibility(View.GONE);

                // This only checks whether some sticker shows a border. Unlike the tint listener
                // it does not set tstview in that case; the slider's onStartTrackingTouch picks
                // the bordered sticker when a drag begins.
                boolean anyBorderVisible = false;
                for (int i = 0; i < stickerlist.size(); i++) {
                    if (stickerlist.get(i).getBorderVisbilty()) {
                        anyBorderVisible = true;
                    }
                }

                if (anyBorderVisible) {
                    AppStickers_Linear.setVisibility(View.GONE);
                    // methodtoopen_opacityseekbar toggles the slider, so a second tap on this tab
                    // closes it again.
                    methodtoopen_opacityseekbar();
                } else if (stickerlist.size() > 0) {
                    AppStickers_Linear.setVisibility(View.GONE);
                    methodtoopen_opacityseekbar();
                    // With no sticker showing a border, the last sticker becomes the target. For
                    // example, with three stickers it is index 2.
                    int last_stickerpos = stickerlist.size() - 1;
                    tstview = stickerlist.get(last_stickerpos);
                } else {
                    Toast.makeText(PPE_Activity_Editor_App.this, "Please add sticker to apply opacity", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Tint tab. It toggles the tint colour bar, which opens only when at least one sticker
        // exists. It also hides the opacity slider and the sticker panel.
        ColorFilterBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                seekbar_LinearLayout.setVisibility(View.GONE);
                AppStickers_Linear.setVisibility(View.GONE);
                if (ColorFilter_Linear.getVisibility() == View.GONE) {
                    boolean anyBorderVisible = false;
                    for (int i = 0; i < stickerlist.size(); i++) {
                        if (stickerlist.get(i).getBorderVisbilty()) {
                            anyBorderVisible = true;
                        }
                    }

                    if (anyBorderVisible) {
                        AppStickers_Linear.setVisibility(View.GONE);
                        ColorFilter_Linear.setVisibility(View.VISIBLE);

                    } else if (stickerlist.size() > 0) {
                        AppStickers_Linear.setVisibility(View.GONE);
                        ColorFilter_Linear.setVisibility(View.VISIBLE);
                        int last_stickerpos = stickerlist.size() - 1;
                        tstview = stickerlist.get(last_stickerpos);


                    } else {
                        Toast.makeText(PPE_Activity_Editor_App.this, "Add sticker first !!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Closing the panel also resets the tint icon to its unpressed image.
                    iv_ColorFilter.setImageResource(R.drawable.color_filtereditor_unpresed);
                    ColorFilter_Linear.setVisibility(View.GONE);

                }

            }
        });

        // Closes the tint panel after 100 ms and shows the bottom bar again.
        ColorFilter_close.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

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

        // Crop tab. It hides the sticker, opacity and tint panels, then after 100 ms opens the
        // crop screen for the current photo.
        CropUserPhoto_Linear.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                AppStickers_Linear.setVisibility(View.GONE);
                seekbar_LinearLayout.setVisibility(View.GONE);
                ColorFilter_Linear.setVisibility(View.GONE);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        {
                            iv_CropUserPhoto.setImageResource(R.drawable.crop_imageeditor_unpresed);
                            Intent crop_intent = new Intent(PPE_Activity_Editor_App.this, PPE_Activity_ImageCrop.class);
                            crop_intent.putExtra("from", "editor");
                            // The result comes back in onActivityResult case 501, which reads the
                            // crop screen's static bitmap.
                            startActivityForResult(crop_intent, 501);
                        }

                    }
                }, 100);

            }
        });


        // Closes the sticker panel after 100 ms and shows the bottom bar again.
        AppStickers_close.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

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


        // Closes the opacity slider after 100 ms, but only if it is still visible by then. It
        // hides the slider first and then plays the hide animation.
        ib_seekbar_Close.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (seekbar_LinearLayout.getVisibility() == View.VISIBLE) {
                            seekbar_LinearLayout.setVisibility(View.GONE);
                            Animationobj = AnimationUtils.loadAnimation(PPE_Activity_Editor_App.this, R.anim.african_hide_opacity_animation);
                            Animationobj.setDuration(200);
                            seekbar_LinearLayout.startAnimation(Animationobj);
                            iv_Opacity.setImageResource(R.drawable.opacityeditor_unpresed);

                        }
                    }
                }, 100);
            }
        });


        // A tap on the photo area outside any sticker hides the keyboard, leaves text mode, clears
        // every border and returns to the app-sticker tab and its panel.
        editor_RelativeLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // The loop keeps the last sticker with a border as tstview before
                // removeImageViewControll clears every border a few lines below. The tint and
                // opacity target therefore survives the deselection.
                for (int i = 0; i < stickerlist.size(); i++) {

                    if (stickerlist.get(i).getBorderVisbilty()) {
                        tstview = stickerlist.get(i);
                    }
                }
                usertext_Linear.setVisibility(View.GONE);
                TextBase_Linear.setVisibility(View.GONE);
                closeTextStickerView.setVisibility(View.GONE);


                editor_bottomLinear.setVisibility(View.VISIBLE);


                AddUserText_borderhandler();
                removeImageViewControll();

                ColorFilter_Linear.setVisibility(View.GONE);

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
                if (AppStickers_Linear.getVisibility() == View.GONE) {
                    AppStickers_Linear.setVisibility(View.VISIBLE);
                    seekbar_LinearLayout.setVisibility(View.GONE);

                }
            }
        });


        // Opacity slider. Each progress change goes straight to tstview through setAlphaProg, with
        // the raw progress value.
        seekbar_opacityview.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                if (tstview != null) {
                    tstview.setAlphaProg(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // When a drag begins, the target switches to the last sticker that shows a border.
                // With no border shown, tstview keeps whatever the opacity tab or a sticker touch
                // last set.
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


        // Each of the nine tab listeners below sets the same 18 colours and nine list
        // visibilities, differing only in which tab is selected. Adding a tab means adding its
        // bar, text and list to every listener.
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

        // Goggles tab. It shows AppGogglesStickerseListView, which holds the hairstyles folder;
        // onCreate long-presses this tab at start.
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

        // Mustache tab. It shows AppMustacheStickerseListView and hides the other eight lists.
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

        // Beard tab. It shows AppBeardStickerseListView and hides the other eight lists.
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

        // Cap tab. It shows AppCapsStickerseListView and hides the other eight lists.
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


        // txt_hair1 tab. It shows StickerRecyclerView, which holds the Hair1 folder, and hides the
        // other eight lists.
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

        // Jewellery tab. It shows JewelleryRecyclerView and hides the other eight lists.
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

        // Lips tab. It shows LipsRecyclerView and hides the other eight lists.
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

        // Piercing tab. It shows PiercingRecyclerView and hides the other eight lists.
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


        // Text tab. It opens an empty text dialog and changes nothing until Done. On Done the
        // editor switches to text mode: bottom bar INVISIBLE, text panels and close icon shown,
        // other panels hidden. The sticker is added 100 ms later.
        UsertextBase_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                PPETextDialog textDialog = new PPETextDialog(PPE_Activity_Editor_App.this, "", new PPETextDialog.TextDialogListener() {
                    @Override
                    public void onDonePressed(String text) {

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

                        editor_bottomLinear.setVisibility(View.INVISIBLE);
                        AppStickers_Linear.setVisibility(View.GONE);
                        ColorFilter_Linear.setVisibility(View.GONE);
                        Adjust_Linear.setVisibility(View.GONE);
                        FiltersListView.setVisibility(View.GONE);
                        usertext_Linear.setVisibility(View.VISIBLE);
                        TextBase_Linear.setVisibility(View.VISIBLE);
                        closeTextStickerView.setVisibility(View.VISIBLE);

                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The text entered in the dialog is captured by this Runnable;
                                // methodto_AddUserText then hides the borders of older text
                                // stickers and makes the new one current.
                                methodto_AddUserText(text);
                            }
                        }, 100);

                    }
                });
                textDialog.show();
            }
        });

        /*---------------change user image base layout ------------------*/

        ImagefilterBase_Linear.setOnClickListener(new View.OnClickListener() {

            // Image filter tab. It leaves text mode, highlights the filter label and icon, shows
            // the bottom bar and toggles FiltersListView while hiding the other panels.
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

                editor_bottomLinear.setVisibility(View.VISIBLE);
                AppStickers_Linear.setVisibility(View.GONE);
                ColorFilter_Linear.setVisibility(View.GONE);
                Adjust_Linear.setVisibility(View.GONE);
                usertext_Linear.setVisibility(View.GONE);
                TextBase_Linear.setVisibility(View.GONE);
                closeTextStickerView.setVisibility(View.GONE);

                // A second tap hides the filter list again; the applied tint stays on the photo.
                if (FiltersListView.getVisibility() == View.GONE) {
                    FiltersListView.setVisibility(View.VISIBLE);

                } else {
                    FiltersListView.setVisibility(View.GONE);
                }

            }
        });


        // Adjust tab. It leaves text mode, highlights the adjust label and icon and toggles the
        // panel with the three adjustment sliders.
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

                editor_bottomLinear.setVisibility(View.VISIBLE);
                AppStickers_Linear.setVisibility(View.GONE);
                ColorFilter_Linear.setVisibility(View.GONE);
                usertext_Linear.setVisibility(View.GONE);
                TextBase_Linear.setVisibility(View.GONE);
                closeTextStickerView.setVisibility(View.GONE);

                FiltersListView.setVisibility(View.GONE);


                if (Adjust_Linear.getVisibility() == View.GONE) {
                    Adjust_Linear.setVisibility(View.VISIBLE);

                } else {
                    Adjust_Linear.setVisibility(View.GONE);
                }
            }
        });



        /*---------------change user image base layout ------------------*/

        Brightness_seekbar.setMax(100);
        // Progress 50 is the neutral point, because 50*5.1-255 = 0. It is set before the listener
        // is attached, so brightness_float keeps its starting value of 0.
        Brightness_seekbar.setProgress(50);

        Brightness_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // This maps 0..100 to -255..255 in steps of 5.1. For example, progress 60 gives 51
                // and progress 0 gives -255.
                brightness_float = (i * (255 / 50.0f)) - 255;
                //(Seekbar x (max-min)/maxprogress)-max
                if (brightness_float >= -170.0f && brightness_float <= 220.0f) {

                    // Only progress 17 through 93 passes the range check: 17 gives -168.3 and 93
                    // gives 219.3. Outside that range the photo keeps its last render, but
                    // brightness_float still holds the new value, which the contrast and
                    // saturation sliders then use.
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


        // Contrast runs from 0.0 to 3.0 in steps of 0.1. At 0, each channel becomes the brightness
        // offset alone, so with brightness 0 the photo turns black.
        Contrast_seekbar.setMax(30);
        // This is set before the listener is attached; progress 10 maps to 1.0, which matches
        // conttrast_float's starting value.
        Contrast_seekbar.setProgress(10);

        Contrast_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // For example, progress 15 gives 1.5, so a red of 100 becomes 150 before the
                // brightness offset is added; values above 255 are clamped.
                conttrast_float = i * 0.1f;

                // Each render starts again from sourcebitmap with all three current values, so
                // moving one slider keeps the other two effects instead of stacking on the
                // previous render.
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

        // Starts at the maximum, 256, which maps to a saturation of 1.0. It is set before the
        // listener is attached, so no render happens at start.
        Saturation_seekbar.setMax(256);
        Saturation_seekbar.setProgress(256);

        Saturation_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // For example, progress 128 gives 0.5, a half-desaturated photo, and progress 0
                // gives greyscale.
                saturation_float = i / 256.0f;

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

        // Progress 0 is skipped, so the lowest opacity the slider applies is at progress 1. The
        // value is the progress divided by 100; for example, progress 40 gives 0.4 and 100 gives
        // fully opaque.
        TextOpacity_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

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


        // Each gradient slider rebuilds all three colours, reading the other two sliders' current
        // progress, so moving one keeps the others' picks. From the starting positions, moving
        // this slider to 5 uses entries 5, 25 and 40.
        GradientR_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                if (currentTextSticker != null) {
                    int color1 = Color.parseColor(custom_textcolorarray[i]);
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

        // Second gradient colour. The first and third come from the other two sliders' current
        // progress.
        GradientG_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                if (currentTextSticker != null) {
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

        // Third gradient colour. The first two come from the R and G sliders' current progress.
        GradientB_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                if (currentTextSticker != null) {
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

        // The icon highlight changes even when no text sticker is selected; only the gravity call
        // depends on currentTextSticker.
        iv_LeftAlignment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                iv_RightAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_CenterAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_LeftAlignment.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                if (currentTextSticker != null) {
                    currentTextSticker.setTextGravity(Gravity.LEFT);
                } else {
                    Toast.makeText(PPE_Activity_Editor_App.this, "Add sticker first !!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Centre alignment. It highlights its icon and turns the other two black.
        iv_CenterAlignment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                iv_RightAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_CenterAlignment.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_LeftAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);
                if (currentTextSticker != null) {
                    currentTextSticker.setTextGravity(Gravity.CENTER);
                } else {
                    Toast.makeText(PPE_Activity_Editor_App.this, "Add sticker first !!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Right alignment. It highlights its icon and turns the other two black.
        iv_RightAlignment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                iv_RightAlignment.setColorFilter(getResources()
                        .getColor(R.color.selectedcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_CenterAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);

                iv_LeftAlignment.setColorFilter(getResources()
                        .getColor(R.color.blackcolorvalue), android.graphics.PorterDuff.Mode.SRC_IN);


                if (currentTextSticker != null) {
                    currentTextSticker.setTextGravity(Gravity.RIGHT);
                } else {
                    Toast.makeText(PPE_Activity_Editor_App.this, "Add sticker first !!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Text colour sub-tab. It shows only its own label, tints its icon as selected and the
        // other five white, then toggles the colour bar and hides the other text panels.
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


                // The close branch also swaps the colour icon's image; the other sub-tabs only
                // change tints.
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

        // Font sub-tab. It toggles TextStyleListView the same way and hides the other text panels.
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

        // Text opacity sub-tab. It toggles the panel holding TextOpacity_seekbar.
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

        // Text shadow sub-tab. It toggles the shadow colour bar.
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


        // Gradient sub-tab. It toggles the panel with the three gradient sliders.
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


        // Alignment sub-tab. It toggles the panel with the left, centre and right alignment icons.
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





    /*************************************Select_UserPhoto_Popup.******************************************************/
    void methodto_select_userimage() {
        // Dialog for picking the photo source. Camera and gallery start an activity with request
        // 555 or 666, and onActivityResult sends either result through the crop screen.
        final Dialog select_userimage = new Dialog(this, R.style.AlertDialogCustom);
        select_userimage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        select_userimage.setContentView(R.layout.fpiercingselect_userimagedialog);
        select_userimage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Dims the screen behind the dialog to 70 percent; FLAG_DIM_BEHIND is what turns that dim
        // amount on.
        select_userimage.getWindow().getAttributes().dimAmount = 0.7f;
        select_userimage.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The back key cancels the dialog, but taps outside it do not.
        select_userimage.setCancelable(true);
        select_userimage.setCanceledOnTouchOutside(false);

        ImageView closeButton = select_userimage.findViewById(R.id.popup_close);
        LinearLayout cameraButton = select_userimage.findViewById(R.id.CameraButton);
        LinearLayout galleryButton = select_userimage.findViewById(R.id.GalleryButton);

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The capture goes to temp_photo.jpeg on external storage when it is
                        // mounted and to the app's files directory otherwise. The same name is
                        // reused, so each capture overwrites the last.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            camera_fileobj = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpeg");
                        } else {
                            camera_fileobj = new File(getFilesDir(), "temp_photo.jpeg");
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With EXTRA_OUTPUT set, the camera writes the full image to this file
                        // instead of returning a thumbnail in the intent. Case 555 reads the file
                        // back through camera_fileobj.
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
                        // Picks an image from the media store; case 666 turns the returned content
                        // Uri into a file path.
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
        // Called by a text sticker when its text is to be edited; the dialog opens with the
        // current text str. On Done it applies the same text-mode layout as a new text sticker and
        // sets the text on the view that asked, 100 ms later.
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
                        editor_bottomLinear.setVisibility(View.INVISIBLE);
                        AppStickers_Linear.setVisibility(View.GONE);
                        ColorFilter_Linear.setVisibility(View.GONE);
                        Adjust_Linear.setVisibility(View.GONE);
                        FiltersListView.setVisibility(View.GONE);
                        usertext_Linear.setVisibility(View.VISIBLE);
                        TextBase_Linear.setVisibility(View.VISIBLE);
                        closeTextStickerView.setVisibility(View.VISIBLE);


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
        // While the text panel is visible, back leaves text mode instead of leaving the screen. It
        // clears text and sticker borders, removes empty text stickers and returns to the
        // app-sticker tab with its panel open.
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
            // Outside text mode, back asks for confirmation through the discard dialog rather than
            // finishing directly.
            backDialog();
        }
    }


    /**
     * Toggles the opacity slider with a 200 ms show or hide animation and swaps the opacity icon
     * between its pressed and unpressed images.
     */
    private void methodtoopen_opacityseekbar() {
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


    /**
     * Returns the app folder under external storage and creates it if it is missing. If creation
     * fails or the storage root is null, it returns getExternalStorageDirectory again, so a caller
     * may get the root instead of the app folder.
     */
    File make_app_directory() {
        /***Create the app directory on the device.***/
        File file = Environment.getExternalStorageDirectory();

        if (file != null) {
            final File app_folder = new File(file, PPE_Activity_FirstScreen_App.app_name_string);
            if (app_folder.exists()) {
                return app_folder;
            } else {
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlive this screen; its result is read from camera_fileobj.
        outState.putSerializable("camera_fileobj", camera_fileobj);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // The new crop is shown as it is. oneTime stays 1, so the layout listener does not
                // rescale it, and editor_RelativeLayout keeps the size set for the first photo.
                case 501: {
                    iv_UserPhoto.setImageBitmap(PPE_Activity_ImageCrop.customCropviewbitmap);
                    // The filters and adjustments start again from the new photo, as in onCreate.
                    editor_finalbitmap = PPE_Activity_ImageCrop.customCropviewbitmap;
                    sourcebitmap = PPE_Activity_ImageCrop.customCropviewbitmap;
                    break;
                }
                // Gallery result. The path lookup tries the activity query first and the
                // ContentResolver query only if that throws. getGalleryPathHandler1 catches its
                // own errors, so the second lookup runs only when its uri.getPath fallback throws
                // as well.
                case 666: {
                    if (intent != null) {
                        Uri uri = intent.getData();
                        String picturePath = null;
                        try {
                            picturePath = getGalleryPathHandler1(uri);
                        } catch (Exception e) {
                            try {
                                picturePath = getGalleryPathHandler2(getApplicationContext(), uri);
                            } catch (Exception e1) {
                                Toast.makeText(getApplicationContext(), "Load Image failed. Try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                        try {
                            // A null picturePath makes new File throw, and this catch turns that
                            // into the same failure toast. The compressed bitmap is stored in the
                            // first screen's static field before the crop screen opens with
                            // request 501, whose result lands in case 501.
                            PPE_Activity_FirstScreen_App.userImageBitmap = new Compressor(this).compressToBitmap(new File(picturePath));
                            iv_UserPhoto.setImageBitmap(PPE_Activity_FirstScreen_App.userImageBitmap);

                            Intent custom_cropviewintent = new Intent(this, PPE_Activity_ImageCrop.class);
                            custom_cropviewintent.putExtra("from", "editor");
                            startActivityForResult(custom_cropviewintent, 501);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Load Image failed. Try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                // Camera result. It reads camera_fileobj, compresses it and opens the crop screen
                // the same way as the gallery path. A failure here is only logged, with no toast.
                case 555: {
                    try {

                        // Reads the file chosen in methodto_select_userimage; camera_fileobj is
                        // set only when the camera button was pressed, and kept in the saved state.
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

    String getGalleryPathHandler1(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        try {
            Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } catch (Exception e) {
            return uri.getPath();
        }
    }

    /**
     * Same lookup through the ContentResolver, and this one closes its cursor. A null cursor or a
     * missing column throws to the caller, and a null DATA value is returned as null.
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


    /**
     * Sticker callback for a delete. It only updates stickerlist and the panels; it does not
     * remove any view from editor_RelativeLayout.
     */
    @Override
    public void onDelete(int i) {
        // Removes the view last reported by onTouchDown or onEdit, so the delete is expected to
        // follow a touch on the same sticker. A view that is not in the list leaves it unchanged.
        stickerlist.remove(current_stickerview);

        if (stickerlist.size()==0){
            ColorFilter_Linear.setVisibility(View.GONE);
            iv_ColorFilter.setImageResource(R.drawable.color_filtereditor_unpresed);
            iv_Opacity.setImageResource(R.drawable.opacityeditor_unpresed);

            if (AppStickers_Linear.getVisibility() == View.GONE) {
                iv_Sticker.setImageResource(R.drawable.ic_sticker);
                AppStickers_Linear.setVisibility(View.VISIBLE);
                seekbar_LinearLayout.setVisibility(View.GONE);
            }
            // i chooses the tab label shown once the last sticker is gone: 0 shows the app-sticker
            // label and any other value the sticker label.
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

    /**
     * The "gone" event only records the view as current; every other event reopens the sticker
     * controls through visibleIs.
     */
    @Override
    public void onEdit(View view, String event,int j) {
        if (event.equals("gone")) {
            if (view != current_stickerview) {
                current_stickerview = view;
            }
        } else
            visibleIs(j);
    }
    /**
     * Acts only when the current view is an image sticker. It leaves text mode, shows the bottom
     * bar, colours the tabs according to j and opens the tint panel if it is hidden, so touching a
     * sticker lands on the tint colours.
     */
    private void visibleIs(int j) {
        Log.e("selectedOption",""+j);
        if (current_stickerview instanceof PPE_MainStickerView) {

                AddUserText_borderhandler();
                seekbar_LinearLayout.setVisibility(View.GONE);
                AppStickers_Linear.setVisibility(View.GONE);
                usertext_Linear.setVisibility(View.GONE);
                TextBase_Linear.setVisibility(View.GONE);
                closeTextStickerView.setVisibility(View.GONE);
                editor_bottomLinear.setVisibility(View.VISIBLE);
                app_sticker_txt.setTextColor(getResources().getColor(R.color.selectedcolorvalue));

                // When j is 0 the app-sticker icon is highlighted; any other value leaves both
                // sticker icons white.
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

                // Hides the sticker panel as it opens the tint panel; if the tint panel is already
                // open, both stay as they are.
                if (ColorFilter_Linear.getVisibility() == View.GONE) {
                    AppStickers_Linear.setVisibility(View.GONE);
                    ColorFilter_Linear.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * Touching a different sticker clears every border first and makes it the current view.
     * Touching the current one again leaves the borders as they are.
     */
    @Override
    public void onTouchDown(View view,int j) {
        if (view != current_stickerview) {
            removeImageViewControll();
            current_stickerview = view;
        }


    }

    /**
     * Affects only PPE_MainStickerView children; text stickers are handled by
     * AddUserText_borderhandler.
     */
    public void removeImageViewControll() {
        int childCount = editor_RelativeLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = editor_RelativeLayout.getChildAt(i);
            if (childAt instanceof PPE_MainStickerView)
                ((PPE_MainStickerView) childAt).setBorderVisibility(false);



        }
    }

    /**
     * Releasing a touch on a sticker reopens the sticker controls, with j passed on to visibleIs.
     */
    @Override
    public void onTouchUp(View view,int j) {

        visibleIs(j);

    }

    /**
     * Adds an image sticker over the photo. The sticker data sets position, size, rotation 0, the
     * bitmap and selectedOption, and the new view becomes the only one with a border and the
     * current tstview.
     */
    void methodto_addAppStickers(int res_id_sticker, Bitmap stickersbitmap, int selectedOption) {
        PPE_StickerDataUtils stickerDataUtilsobj = new PPE_StickerDataUtils();
        // POS_X is half the layout width minus the helper's value for 70, and WIDTH is the
        // helper's value for 140. Since 70 is half of 140, a helper that scales linearly puts the
        // sticker's centre on the layout's centre.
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
        // Other stickers' borders are cleared before the new one is added, so only the new sticker
        // shows its border and becomes the tint and opacity target.
        removeImageViewControll();
        editor_RelativeLayout.addView(maintstikerview);
        // The activity receives this sticker's touch, edit and delete callbacks, which keep
        // current_stickerview and the panels in step with it.
        maintstikerview.setOnTouchCallbackListener(this);
        maintstikerview.setBorderVisibility(true);
        stickerlist.add(maintstikerview);
        tstview = maintstikerview;


    }


    /**
     * Ends editing on every text sticker: each is disabled, any with empty text is removed, and
     * the keyboard is closed.
     */
    void AddUserText_borderhandler() {
        // Walks the children from last to first so that removing one does not shift the indices
        // still to be visited.
        for (int i = editor_RelativeLayout.getChildCount() - 1; i >= 0; i--) {
            if (editor_RelativeLayout.getChildAt(i) instanceof PPE_AutoResizeTextSticker) {
                // Finds the sticker again through its id, the counter value given in
                // methodto_AddUserText; findViewById returns the first view in the hierarchy with
                // that id.
                PPE_AutoResizeTextSticker obj = (PPE_AutoResizeTextSticker) findViewById(editor_RelativeLayout.getChildAt(i).getId());
                obj.disableAll();
                // An empty text sticker is removed here, so a dialog closed with no text leaves
                // nothing behind once editing ends.
                if (obj.textViewArt.getText().toString().isEmpty()) {
                    editor_RelativeLayout.removeView(obj);
                }
                close_systemkbd(PPE_Activity_Editor_App.this);
            }
        }
    }

    /**
     * Creates a text sticker with red text, places it, adds it to the layout and makes it the
     * target of the text controls. Older text stickers are disabled first.
     */
    void methodto_AddUserText(String msg) {
        AddUserText_borderhandler();
        counter++;
        // Built with the application context; the activity is passed as the TextStickerListener
        // that receives onEdit.
        final PPE_AutoResizeTextSticker textArt1 = new PPE_AutoResizeTextSticker(getApplicationContext(), this);
        textArt1.setColorText(Color.RED);
        textArt1.setId(counter);

        // The cast requires the sticker to set RelativeLayout.LayoutParams itself before it is
        // added. Otherwise the cast throws, or p is null and the margin assignments fail.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) textArt1.getLayoutParams();
        // The margins place the sticker's top left corner 200 pixels left of and above the photo's
        // centre. For example, a 1080x810 photo gives a left margin of 340 and a top margin of
        // 205.
        p.leftMargin = iv_UserPhoto.getWidth() / 2 - 200;
        p.topMargin = iv_UserPhoto.getHeight() / 2 - 200;
        textArt1.setLayoutParams(p);

        textArt1.setText(msg);
        editor_RelativeLayout.addView(textArt1);

        // Tapping a text sticker brings it to the front, clears image sticker borders, switches to
        // text mode and makes it currentTextSticker.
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
                AddUserText_borderhandler();
                currentTextSticker = textArt1;
            }
        });
        // The new sticker becomes the text target at once, before any tap.
        currentTextSticker = textArt1;
    }

    /**
     * Hides the keyboard for the focused view. If nothing has focus, getCurrentFocus returns null
     * and the exception is swallowed.
     */
    void close_systemkbd(Activity context) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Row i of the 4x5 matrix gives channel i as contrast times itself plus brightness, and alpha
     * is kept. For example, contrast 1.2 and brightness 20 turn a red of 100 into 140. Results are
     * clamped to 0..255.
     */
    Bitmap setBrightnessContrastSaturation(float contrast, float brightness, float saturation) {

        final float[] mBrightnessArray;
        mBrightnessArray = new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0};

        ColorMatrix cmBrightness = new ColorMatrix(mBrightnessArray);

        // Each call allocates a new bitmap with the source's size and config; nothing recycles the
        // previous render.
        Bitmap finalBitmap = Bitmap.createBitmap(sourcebitmap.getWidth(),
                sourcebitmap.getHeight(), sourcebitmap.getConfig());

        Canvas canvas = new Canvas(finalBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cmBrightness));
        canvas.drawBitmap(sourcebitmap, 0, 0, paint);

        // setSaturation replaces the contrast/brightness matrix, so the second pass only desaturates
        cmBrightness.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(cmBrightness));
        // This draw reads finalBitmap and writes to it, so the saturation step works on the result
        // of the first pass.
        canvas.drawBitmap(finalBitmap, 0, 0, paint);

        return finalBitmap;
    }


    /**
     * Discard confirmation. Yes restarts the first screen and finishes this one; no and close just
     * dismiss the dialog. Each action waits 100 ms.
     */
    private void backDialog() {
        final Dialog custom_exitpopdialogobj = new Dialog(this);
        custom_exitpopdialogobj.requestWindowFeature(Window.FEATURE_NO_TITLE);
        custom_exitpopdialogobj.setContentView(R.layout.girl_custom_exitpopdialog);
        // Not cancelable, so the back key does not close it; only its three buttons do.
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
                        // Opens the first screen and finishes this one, dropping all edits; the
                        // saved state is not kept.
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

    /**
     * Font picker list. It shows each loaded typeface on an item, applies the tapped one to the
     * current text sticker and highlights it.
     */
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
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // position stays within custom_typefacelist because getItemCount returns that list's
            // size.
            viewHolder.textfiltername.setTypeface(custom_typefacelist.get(position));

            viewHolder.text_style_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no text sticker selected, the tap only moves the highlight; the font is
                    // not stored anywhere for later stickers.
                    try {
                        if (currentTextSticker != null) {
                            currentTextSticker.setFont(custom_typefacelist.get(position));
                        }
                        current_textstyle = position;
                        // Rebinds every item so the highlight moves from the old font to the new
                        // one.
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
     * Colour tint list for the photo. Each item shows the current crop tinted with one entry of
     * filterstringarray, and a tap applies that tint to iv_UserPhoto.
     */
    class ImageFiltersAdapter extends RecyclerView.Adapter<ImageFiltersAdapter.ViewHolder> {
        private Context mContext;

        public ImageFiltersAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);

            View view = inflater.inflate(R.layout.girl_decoration_subitem, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // Every thumbnail shows the same bitmap, tinted per position with MULTIPLY, which
            // darkens each channel by the tint's share; white leaves it as it is.
            viewHolder.filter_thumbnail.setImageBitmap(editor_finalbitmap);
            viewHolder.filter_thumbnail.setColorFilter(Color.parseColor(filterstringarray[position]), PorterDuff.Mode.MULTIPLY);

            viewHolder.filter_thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Positions above 0 apply the tint as a view colour filter, which leaves
                        // the bitmap itself unchanged, so the saved capture includes it as drawn.
                        if (position > 0) {
                            iv_UserPhoto.setColorFilter(Color.parseColor(filterstringarray[position]), PorterDuff.Mode.MULTIPLY);
                        } else {
                            iv_UserPhoto.setColorFilter(null);
                            // Position 0 also replaces any brightness, contrast or saturation
                            // render with the unadjusted source, while the sliders stay where they
                            // were.
                            iv_UserPhoto.setImageBitmap(sourcebitmap);
                        }

                        selectedfilter = position;
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        Toast.makeText(mContext, "Text sticker is not selected", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The chosen entry gets the selected background; notifyDataSetChanged in the click
            // handler clears the old one.
            if (selectedfilter == position) {
                viewHolder.text_style_parent.setBackgroundColor(mContext.getResources().getColor(R.color.selectedcolorvalue));
            } else {
                viewHolder.text_style_parent.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView filter_thumbnail;
            LinearLayout text_style_parent;

            public ViewHolder(View itemView) {
                super(itemView);
                filter_thumbnail = (ImageView) itemView.findViewById(R.id.textfiltername);
                text_style_parent = (LinearLayout) itemView.findViewById(R.id.text_style_parent);
            }
        }

        @Override
        public int getItemCount() {
            return filterstringarray.length;
        }
    }

    /**
     * Crops away the outer rows and columns that hold only zero pixels. For example, content in
     * columns 10..89 and rows 5..94 of a 100x100 bitmap gives an 80x90 crop starting at (10, 5).
     */
    Bitmap methodto_trim_bitmap(Bitmap b) {
        int imgHeight = b.getHeight();
        int imgWidth = b.getWidth();
        int smallX = 0, largeX = 0, smallY = 0, largeY = 0;
        //X
        outerloop:
        for (int i = 0; i < imgWidth; i++) {
            for (int k = 0; k < imgHeight; k++) {
                // getPixel returns packed ARGB, so only fully transparent black counts as empty;
                // any other colour stops the scan.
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

        // The bounds are the first and last columns and rows kept, so both are counted. A bitmap
        // with no non-zero pixel leaves every bound at 0 and keeps its top left pixel.
        return Bitmap.createBitmap(b, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
    }

    /**
     * Saves the composed layout as a JPEG. A progress dialog shows during the work, and success
     * leads to the share screen.
     */
    class ImageSaveHandler extends AsyncTask<Void, Void, Void> {
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background step finishes.
         */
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

        /**
         * Captures the layout's drawing cache, trims zero borders and writes the JPEG at quality
         * 80 to stoer_filepath.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                editor_RelativeLayout.postInvalidate();
                editor_RelativeLayout.setDrawingCacheEnabled(true);
                editor_RelativeLayout.buildDrawingCache();
                // The capture includes every child as drawn, which is why the done button hides
                // borders and removes empty text stickers first.
                Bitmap bmfromdrawingCache = Bitmap.createBitmap(editor_RelativeLayout.getDrawingCache());
                editor_RelativeLayout.destroyDrawingCache();

                // try-with-resources closes the stream even when compress or flush throws.
                try (FileOutputStream fop = new FileOutputStream(stoer_filepath)) {
                    Bitmap trimmed_toappbitmap = methodto_trim_bitmap(bmfromdrawingCache);
                    trimmed_toappbitmap.compress(Bitmap.CompressFormat.JPEG, 80, fop);
                    fop.flush();
                }

                saveSucceeded = true;
            } catch (Exception e) {
                // Any failure, such as an unwritable path, ends in the "Saving failed!" toast in
                // onPostExecute.
                saveSucceeded = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (saveSucceeded) {
                // Asks the media scanner to index the new file so it appears in media apps; the
                // callback only logs.
                MediaScannerConnection.scanFile(PPE_Activity_Editor_App.this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.e("ExternalStorage", "Scanned " + path + ":");
                        Log.e("ExternalStorage", "-> uri=" + uri);
                    }
                });
                // Full-screen dialog shown for 800 ms between the save and the share screen.
                final Dialog dialogTransparent = new Dialog(PPE_Activity_Editor_App.this, android.R.style.Theme_Black);
                LayoutInflater factory = LayoutInflater.from(PPE_Activity_Editor_App.this);
                final View dialogview = factory.inflate(R.layout.layout_remove_border, null);

                dialogTransparent.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogTransparent.getWindow().setBackgroundDrawableResource(R.color.transparent);
                dialogTransparent.setContentView(dialogview);
                dialogTransparent.setCancelable(false);
                dialogTransparent.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogTransparent.dismiss();

                        // The share screen receives the saved file's absolute path under the key
                        // imgPath.
                        Intent i = new Intent(getApplicationContext(), PPE_Activity_ImageShare.class);
                        i.putExtra("imgPath", stoer_filepath.getAbsolutePath());
                        startActivity(i);

                        // The ad is shown, if it is ready, as the share screen opens, and then
                        // this activity finishes.
                        facebookShowInterstitialAds(PPE_Activity_Editor_App.this);
                        finish();
                    }
                }, 800);
            } else {
                Toast.makeText(PPE_Activity_Editor_App.this, "Saving failed!", Toast.LENGTH_SHORT).show();
            }
            // The progress dialog is dismissed in both branches.
            progressDialog.dismiss();
        }
    }

    /**
     * Sticker thumbnail list for one folder. A tap decodes the file into a bitmap and adds it as a
     * sticker, then opens the tint panel.
     */
    class AppStickersAdapter extends RecyclerView.Adapter<AppStickersAdapter.MyViewHolder> {
        ArrayList<String> app_stickerslist;
        /**
         * Passed on to every sticker added from this list; onCreate uses 0 for all nine lists.
         */
        int selectedOption;
        /**
         * When true, each thumbnail gets the background drawable; onCreate passes false
         * everywhere.
         */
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

            // Only sets the background when enabled and never clears it; a recycled holder can
            // keep a background set earlier.
            if (showBackground) holder.iv_crown.setBackgroundResource(R.drawable.background);

            // appstickerindex is shared by all nine lists, so a position picked in one list also
            // highlights here at the same position.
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
                    // Records the tapped position for the highlight before adding the sticker.
                    appstickerindex = position;
                    // BitmapFactory.decodeFile returns null for a file it cannot decode, and that
                    // null goes on to the new sticker unchecked.
                    Bitmap stickerBitmap= BitmapFactory.decodeFile(app_stickerslist.get(position));
                    methodto_addAppStickers(0, stickerBitmap, selectedOption);
                    iv_AppStickers.setImageResource(R.drawable.hairstyleeditor_unpresed);
                    iv_Sticker.setImageResource(R.drawable.ic_sticker);
                    iv_Opacity.setImageResource(R.drawable.opacityeditor_unpresed);
                    //Hide item view pop up window
                    seekbar_LinearLayout.setVisibility(View.GONE);
                    AppStickers_Linear.setVisibility(View.GONE);

                    // After adding a sticker the tint panel opens, with its icon pressed, so a
                    // colour can be applied to the new sticker straight away.
                    if (ColorFilter_Linear.getVisibility() == View.GONE) {
                        AppStickers_Linear.setVisibility(View.GONE);
                        ColorFilter_Linear.setVisibility(View.VISIBLE);
                        iv_ColorFilter.setImageResource(R.drawable.color_filtereditor_presed);
                    }
                    // Rebinds this list only, moving its highlight to the tapped position.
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

        /**
         * One item per file found in the folder; an empty or missing folder gives 0.
         */
        @Override
        public int getItemCount() {
            return app_stickerslist.size();

        }
    }
}
