package comm.piercingphoto.photomaker.AppScreens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import comm.piercingphoto.photomaker.AppUtils.PPE_AutoResizeTextSticker;
import comm.piercingphoto.photomaker.AppUtils.PPE_HorizontalColorsBarView;
import comm.piercingphoto.photomaker.AppUtils.PPE_MainStickerView;
import comm.piercingphoto.photomaker.AppUtils.PPE_OnColorChangedListener;
import comm.piercingphoto.photomaker.AppUtils.TouchImageView;
import comm.piercingphoto.photomaker.R;

import java.io.File;
import java.util.ArrayList;

public class PPE_Activity_Editor_App extends AppCompatActivity implements PPE_MainStickerView.TouchEventListener, PPE_AutoResizeTextSticker.TextStickerListener {


    /**
     * Static, so it belongs to the class rather than this instance and keeps its bitmap after the
     * activity is destroyed.
     */
    public static Bitmap editor_finalbitmap;
    LinearLayout editor_bottomLinear, AppStickers_Linear, AppStickers_close, Sticker_Linear, ChangeImage_Linear,
            Adjust_Linear, usertext_Linear, ColorFilter_Linear, Opacity_Linear, ColorFilter_close, CropUserPhoto_Linear,
            slider_LinearLayout, seekbar_LinearLayout;
    Animation Animationobj;
    RecyclerView AppHairStickerseListView, AppGogglesStickerseListView, AppMustacheStickerseListView,
            AppBeardStickerseListView, AppCapsStickerseListView, StickerRecyclerView, JewelleryRecyclerView, LipsRecyclerView,
            PiercingRecyclerView, TextStyleListView;
    LinearLayout AppSticker_Linear, AdjustImageBase_Linear, ColorFilterBase_Linear, UsertextBase_Linear, TextStyleBase_Linear,
            TextColorBase_Linear, TextAlignment_Linear, TextAlignmentBase_Linear, TextOpacity_Linear, TextOpacityBase_Linear, TextShadowBase_Linear,
            TextBase_Linear, TextGradient_Linear, ImagefilterBase_Linear, TextGradientBase_Linear;
    TouchImageView iv_UserPhoto;
    RelativeLayout editor_RelativeLayout;
    String path;
    View viewHair, viewGoggles, viewMustache, viewBeard, viewCap, view_hair1, view_jew, view_lips, view_piercing;
    ImageLoader imgLoader;
    RecyclerView FiltersListView;
    ImageView iv_AdjustImage, changeImage, done, iv_Sticker, iv_Usertext, iv_ColorFilter, iv_Opacity, iv_AppStickers, iv_Imagefilter,
            iv_TextStyle, iv_TextColor, iv_TextAlignment, iv_TextOpacity, iv_TextShadow, iv_TextGradient, iv_LeftAlignment, iv_CenterAlignment, iv_RightAlignment, closeTextStickerView, iv_ChangePhoto, iv_Previous, iv_GoNext, iv_CropUserPhoto;
    ImageButton ib_seekbar_Close;
    TextView txtHair, txtGoggles, txtMustache, txtBeard, txtCap, sticker_text, app_sticker_txt, adjust_txt, user_text_base_txt,
            TextStyle_txt, TextColor_txt, TextAlignment_txt, TextOpacity_txt, TextShadow_txt, TextGradient_txt, image_filter_txt, txt_hair1, txt_jew, txt_lips, txt_piercing;
    PPE_HorizontalColorsBarView ColorFilterListView, TextColorListView, TextShadowListView;
    SeekBar seekbar_opacityview, Contrast_seekbar, Brightness_seekbar, Saturation_seekbar, TextOpacity_seekbar, GradientR_seekbar, GradientG_seekbar, GradientB_seekbar;
    ArrayList<String> app_hairstickerslist = new ArrayList<>();
    ArrayList<String> app_gogglesstickerslist = new ArrayList<>();
    ArrayList<String> app_mustachestickerslist = new ArrayList<>();
    ArrayList<String> app_beardstickerslist = new ArrayList<>();
    ArrayList<String> app_capstickerslist = new ArrayList<>();
    ArrayList<String> stickerslist = new ArrayList<>();
    private View stickerview_helpers;
    ArrayList<String> jewlist = new ArrayList<>();
    ArrayList<String> lipslist = new ArrayList<>();
    ArrayList<String> piercinglist = new ArrayList<>();
    /**
     * Holds sticker views, which the tint listener scans. Not to be confused with stickerslist,
     * which holds strings.
     */
    ArrayList<PPE_MainStickerView> stickerlist = new ArrayList<>();
    PPE_MainStickerView tstview = null;
    Bitmap sourcebitmap;
    /**
     * Entries are #RRGGBB strings with no alpha part.
     */
    String[] colorfilter_stringarray = new String[]{"#212121", "#616161", "#9E9E9E", "#FFFFFF", "#3E2723", "#6D4C41", "#8D6E63", "#E64A19", "#FF7043", "#FF6F00", "#FFEB3B", "#FFF59D", "#AEEA00", "#C6FF00", "#00C853", "#69F0AE", "#9E9D24", "#D4E157", "#1B5E20", "#4CAF50", "#A5D6A7", "#00695C", "#00897B", "#4DB6AC", "#00838F", "#00BCD4", "#4DD0E1", "#1565C0", "#2196F3", "#BBDEFB", "#1A237E", "#3F51B5", "#7986CB", "#4527A0", "#673AB7", "#B39DDB", "#4A148C", "#8E24AA", "#BA68C8", "#AD1457", "#E91E63", "#F06292", "#D50000", "#F44336"
    };
    int appstickerindex = -1;
    private int counter = 0;
    private int decorationindex = -1;
    private int current_textstyle = -1;
    private int selectedfilter = 0;
    int oneTime = 0;
    String[] custom_textcolorarray = new String[]{"#6D4C41", "#C6FF00", "#E64A19", "#A5D6A7", "#00BCD4", "#4A148C", "#B39DDB", "#FFF59D", "#00838F", "#FFFFFF", "#00C853", "#E91E63", "#8D6E63", "#4DD0E1", "#FF7043", "#FFEB3B", "#2196F3", "#00695C", "#7986CB", "#F06292", "#1B5E20", "#616161", "#212121", "#AEEA00", "#BA68C8", "#AD1457", "#4527A0", "#9E9D24", "#3F51B5", "#D4E157", "#FF6F00", "#4DB6AC", "#673AB7", "#69F0AE", "#3E2723", "#1565C0", "#BBDEFB", "#AEEA00", "#8E24AA", "#1A237E", "#000000", "#00897B"};
    String[] filterstringarray = new String[]{"#FFFFFF", "#6D4C41", "#C6FF00", "#E64A19", "#A5D6A7", "#00BCD4", "#B39DDB", "#FFF59D", "#00838F", "#00C853", "#8D6E63", "#4DD0E1", "#FF7043", "#FFEB3B", "#2196F3", "#00695C", "#7986CB", "#F06292", "#616161", "#AEEA00", "#BA68C8", "#4527A0", "#9E9D24", "#FF6F00", "#69F0AE", "#BBDEFB"};
    ArrayList<Typeface> custom_typefacelist = new ArrayList<Typeface>();
    /**
     * While this is null, text color and shadow color changes are ignored.
     */
    PPE_AutoResizeTextSticker currentTextSticker = null;
    File camera_fileobj, app_fileobj, stoer_filepath;
    float conttrast_float = 1.0f;
    float brightness_float = 0.0f;
    float saturation_float = 1.0f;

    InterstitialAd interstitialAd;
    String TAG = "FBADS";

    // Tints the sticker whose border is shown, or the last added sticker when none is selected
    PPE_OnColorChangedListener ColorFilterChangeListeners = new PPE_OnColorChangedListener() {
        @Override
        public void onColorChanged(int color) {
            boolean selectedFound = false;
            // The loop does not stop at the first match, so if several stickers show a border, the
            // last one in the list is the one tinted.
            for (int i = 0; i < stickerlist.size(); i++) {
                PPE_MainStickerView view = stickerlist.get(i);
                if (view.getBorderVisbilty()) {
                    // tstview keeps pointing at the tinted sticker after this call returns, so it
                    // stays set until the next tint replaces it.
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
            // With no current text sticker the chosen color is dropped silently, unlike the
            // sticker tint, which shows a toast.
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

    public void facebookLoadInterstitialAds(Activity appCompatActivity) {
        // Every call builds a new ad object and replaces the field. The ad unit id comes from the
        // full_fb string resource.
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

        // Loading is asynchronous. The listener only logs each outcome and never shows the ad
        // itself, so display depends on a later call to facebookShowInterstitialAds.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Returns without doing anything when no ad was requested, the load has not finished or
     * failed, or the ad has been invalidated. Calling this early is harmless.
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

    @Override
    protected void onDestroy() {
        // The null check covers an activity where loading was never started. The ad is released
        // before the superclass finishes tearing the activity down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
