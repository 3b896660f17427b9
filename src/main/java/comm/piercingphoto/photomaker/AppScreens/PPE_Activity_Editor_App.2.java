package comm.piercingphoto.photomaker.AppScreens;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import comm.piercingphoto.photomaker.AppUtils.PPE_AutoResizeTextSticker;
import comm.piercingphoto.photomaker.AppUtils.PPE_HorizontalColorsBarView;
import comm.piercingphoto.photomaker.AppUtils.PPE_MainStickerView;
import comm.piercingphoto.photomaker.AppUtils.TouchImageView;
import comm.piercingphoto.photomaker.AudienceNetworkInitializeHelper;
import comm.piercingphoto.photomaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Editor screen for the cropped photo. It loads sticker, font and colour choices from folders
 * under the app's files directory. It sizes the photo once to fit its view and saves the composed
 * result as a JPEG. It receives callbacks from sticker views and text stickers.
 */
public class PPE_Activity_Editor_App extends AppCompatActivity implements PPE_MainStickerView.TouchEventListener, PPE_AutoResizeTextSticker.TextStickerListener {
    /**
     * This is static, so it outlives this activity instance. onCreate points it at the cropped
     * bitmap.
     */
    public static Bitmap editor_finalbitmap;
    LinearLayout ChangeImage_Linear,AppSticker_Linear,Sticker_Linear,Opacity_Linear,AppStickers_Linear,
            usertext_Linear,ImagefilterBase_Linear,Adjust_Linear,AdjustImageBase_Linear,CropUserPhoto_Linear,
            TextAlignment_Linear,TextOpacity_Linear,TextGradient_Linear,TextBase_Linear,TextStyleBase_Linear,
            TextColorBase_Linear,TextOpacityBase_Linear,TextShadowBase_Linear,TextGradientBase_Linear,
            TextAlignmentBase_Linear,UsertextBase_Linear,ColorFilter_close,AppStickers_close,ColorFilterBase_Linear;
    TouchImageView iv_UserPhoto;
    ImageView iv_Previous,iv_GoNext;
    ImageView iv_Opacity,iv_ChangePhoto,iv_AppStickers,iv_Sticker,iv_CropUserPhoto,iv_Usertext,iv_TextStyle,iv_ColorFilter;
    ImageView iv_Imagefilter,iv_AdjustImage,iv_TextColor,iv_TextOpacity,iv_TextAlignment,iv_TextShadow,iv_TextGradient,iv_LeftAlignment;
    ImageView iv_CenterAlignment,iv_RightAlignment,closeTextStickerView;
    ImageButton ib_seekbar_Close;
    LinearLayout seekbar_LinearLayout,slider_LinearLayout;
    SeekBar seekbar_opacityview;
    ImageView changeImage,done;
    RelativeLayout editor_RelativeLayout;
    TextView user_text_base_txt,sticker_text,app_sticker_txt,image_filter_txt,adjust_txt;
    RecyclerView AppHairStickerseListView;
    RecyclerView AppGogglesStickerseListView,AppMustacheStickerseListView,
            AppBeardStickerseListView,AppCapsStickerseListView;
    RecyclerView StickerRecyclerView,JewelleryRecyclerView,LipsRecyclerView,PiercingRecyclerView;
    LinearLayout editor_bottomLinear,ColorFilter_Linear;
    TextView TextColor_txt,TextStyle_txt,TextOpacity_txt,TextShadow_txt,TextGradient_txt,TextAlignment_txt;
    SeekBar Brightness_seekbar,Contrast_seekbar,Saturation_seekbar,TextOpacity_seekbar,GradientR_seekbar,
            GradientG_seekbar,GradientB_seekbar;
    TextView txtGoggles;
    PPE_HorizontalColorsBarView ColorFilterListView,TextColorListView,TextShadowListView;
    ImageLoader imgLoader;
    String path;
    File stoer_filepath;
    ArrayList<String> app_hairstickerslist = new ArrayList<>();
    ArrayList<String> app_gogglesstickerslist=new ArrayList<>();
    ArrayList<String> app_mustachestickerslist = new ArrayList<>();
    ArrayList<String> app_beardstickerslist = new ArrayList<>();
    ArrayList<String> app_capstickerslist = new ArrayList<>();
    ArrayList<String> stickerslist = new ArrayList<>();
    ArrayList<String> jewlist = new ArrayList<>();
    ArrayList<String> lipslist = new ArrayList<>();
    ArrayList<String> piercinglist = new ArrayList<>();
    RecyclerView FiltersListView,TextStyleListView;
    Bitmap sourcebitmap;
    /**
     * This is 0 until the photo has been scaled to the view on its first layout, and 1 afterwards.
     * It keeps later layout changes from scaling it again.
     */
    int oneTime=0;
    ArrayList<Typeface> custom_typefacelist = new ArrayList<>();
    File app_fileobj;

    /**
     * Precondition: PPE_Activity_ImageCrop.customCropviewbitmap must be non-null before this
     * screen starts. The layout listener and both bitmap fields read it without a check.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.girl_activity_editor_app);

        AudienceNetworkInitializeHelper.initialize(PPE_Activity_Editor_App.this);
        facebookLoadInterstitialAds(this);

        // An empty VmPolicy replaces the process-wide policy with one that has no detections. That
        // includes the file URI exposure check that newer platform levels apply by default.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        /**
         * Initializing the ImageLoader
         */
        imgLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton, so these options become the default for every
        // later display call in the app, not only on this screen.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true)
                .build();

        ImageLoaderConfiguration.Builder imgLoaderconfigBuilder = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(options);
        ImageLoaderConfiguration imgLoaderConfig = imgLoaderconfigBuilder.build();

        imgLoader.init(imgLoaderConfig);

        findById();

        ChangeImage_Linear = (LinearLayout)findViewById(R.id_2.ChangeImage_Linear);

        AppSticker_Linear = (LinearLayout)findViewById(R.id_2.AppSticker_Linear);

        Sticker_Linear = (LinearLayout)findViewById(R.id_2.Sticker_Linear);

        Opacity_Linear = (LinearLayout)findViewById(R.id_2.Opacity_Linear);

        ColorFilterBase_Linear = (LinearLayout)findViewById(R.id_2.ColorFilterBase_Linear);

        CropUserPhoto_Linear = (LinearLayout)findViewById(R.id_2.CropUserPhoto_Linear);

        ColorFilterListView = (PPE_HorizontalColorsBarView)findViewById(R.id_2.ColorFilterListView);

        ColorFilter_close = (LinearLayout)findViewById(R.id_2.ColorFilter_close);

        ColorFilter_Linear = (LinearLayout)findViewById(R.id_2.ColorFilter_Linear);

        AppHairStickerseListView = (RecyclerView)findViewById(R.id_2.AppHariStickerseListView);

        AppGogglesStickerseListView = (RecyclerView)findViewById(R.id_2.AppGogglesStickerseListView);

        AppMustacheStickerseListView = (RecyclerView)findViewById(R.id_2.AppMustacheStickerseListView);

        AppBeardStickerseListView = (RecyclerView)findViewById(R.id_2.AppBeardStickerseListView);

        AppCapsStickerseListView = (RecyclerView)findViewById(R.id_2.AppCapsStickerseListView);

        StickerRecyclerView = (RecyclerView)findViewById(R.id_2.StickerRecyclerView);

        JewelleryRecyclerView = (RecyclerView)findViewById(R.id_2.JewelleryRecyclerView);

        LipsRecyclerView = (RecyclerView)findViewById(R.id_2.LipsRecyclerView);

        PiercingRecyclerView = (RecyclerView)findViewById(R.id_2.PiercingRecyclerView);

        AppStickers_close = (LinearLayout)findViewById(R.id_2.AppStickers_close);

        editor_bottomLinear=(LinearLayout)findViewById(R.id_2.editor_bottomLinear);

        AppStickers_Linear = (LinearLayout)findViewById(R.id_2.AppStickers_Linear);

        editor_RelativeLayout = (RelativeLayout)findViewById(R.id_2.editor_RelativeLayout);

        iv_CropUserPhoto = (ImageView)findViewById(R.id_2.iv_CropUserPhoto);

        iv_ColorFilter = (ImageView)findViewById(R.id_2.iv_ColorFilter);

        iv_UserPhoto = (TouchImageView) findViewById(R.id_2.iv_UserPhoto);

        iv_GoNext = (ImageView)findViewById(R.id_2.iv_GoNext);

        iv_Previous = (ImageView)findViewById(R.id_2.iv_Previous);

        iv_AppStickers = (ImageView)findViewById(R.id_2.iv_AppSticker);

        iv_Sticker = (ImageView)findViewById(R.id_2.iv_Sticker);

        iv_Opacity = (ImageView)findViewById(R.id_2.iv_Opacity);

        iv_ChangePhoto = (ImageView)findViewById(R.id_2.iv_ChangeImage);

        ib_seekbar_Close = (ImageButton)findViewById(R.id_2.ib_seekbar_Close);

        seekbar_LinearLayout = (LinearLayout)findViewById(R.id_2.opacity_slider_layout);

        slider_LinearLayout = (LinearLayout)findViewById(R.id_2.ll_slider_view);

        seekbar_opacityview = (SeekBar)findViewById(R.id_2.slider_view_seek_bar);

        app_sticker_txt = (TextView)findViewById(R.id_2.app_sticker_txt);

        sticker_text = (TextView)findViewById(R.id_2.sticker_text);

        user_text_base_txt = (TextView)findViewById(R.id_2.user_text_base_txt);


        image_filter_txt = (TextView)findViewById(R.id_2.image_filter_txt);

        adjust_txt = (TextView)findViewById(R.id_2.adjust_txt);

        changeImage = (ImageView)findViewById(R.id_2.changeImage);

        done = (ImageView)findViewById(R.id_2.done);

        // Color.parseColor throws IllegalArgumentException for any string it cannot parse. Every
        // entry in colorfilter_stringarray must be a valid colour string or onCreate fails here.
        // The same array also feeds the text colour and shadow bars.
        int[]     colors = new int[colorfilter_stringarray.length];
        for(int j=0;j<colors.length;j++)
        {
            colors[j]= Color.parseColor(colorfilter_stringarray[j]);
        }

        ColorFilterListView.setColors(colors);
        ColorFilterListView.setOnColorChangedListener(ColorFilterChangeListeners);

        {
            // listFiles returns null when the folder is missing or unreadable. The list then stays
            // empty and the strip shows nothing. The order of the returned files is not
            // guaranteed, so sticker order can differ between devices.
            File picFiles = new File(getFilesDir() + "/Hairstyle_Assets/goggles");
            File[] allFiles = picFiles.listFiles();

            if (allFiles != null) {
                for (int i = 0; i < allFiles.length; i++) {
                    app_hairstickerslist.add(allFiles[i].getAbsolutePath());
                }
            }
        }

        // The goggles folder fills app_hairstickerslist, which is shown in
        // AppHairStickerseListView. The hairstyles folder below fills app_gogglesstickerslist.
        // Each strip shows whatever folder is wired to it here, whatever its field name says.
        AppStickersAdapter ApphairStickerAdapter = new AppStickersAdapter(app_hairstickerslist, 0,false);
        LinearLayoutManager ApphairstickerLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        AppHairStickerseListView.setLayoutManager(ApphairstickerLayoutManager);
        AppHairStickerseListView.setAdapter(ApphairStickerAdapter);


        {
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
            // The general sticker strip reads from the Hair1 folder.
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

        // The view's real size is only known after layout, so scaling waits for this callback
        // rather than running in onCreate.
        iv_UserPhoto.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // scale the cropped photo once to fit the view, keeping its aspect ratio
                if (oneTime==0)
                {
                    // A landscape or square photo takes the view's width, and its height follows
                    // the aspect ratio. A portrait photo takes the view's height instead. Integer
                    // division truncates. For example, a 2000x1500 bitmap in a 1080-wide view
                    // gives 1080*1500/2000 = 810 pixels high.
                    if (PPE_Activity_ImageCrop.customCropviewbitmap.getWidth()>= PPE_Activity_ImageCrop.customCropviewbitmap.getHeight()){

                        int adjust_RalativeWidth,adjust_RalativeHeight;
                        adjust_RalativeWidth=iv_UserPhoto.getWidth();
                        adjust_RalativeHeight=((adjust_RalativeWidth*PPE_Activity_ImageCrop.customCropviewbitmap.getHeight())/PPE_Activity_ImageCrop.customCropviewbitmap.getWidth());

                        Bitmap	toolOrignalNewBitmap_final = Bitmap.createScaledBitmap(PPE_Activity_ImageCrop.customCropviewbitmap, adjust_RalativeWidth, adjust_RalativeHeight, false);
                        iv_UserPhoto.setImageBitmap(toolOrignalNewBitmap_final);
                        // This is set before the layout params change. Any further layout pass
                        // then skips this block instead of scaling the original again to the new
                        // size.
                        oneTime=1;
                        // The container and the image view get the same size as the scaled bitmap,
                        // so they cover exactly the photo area.
                        editor_RelativeLayout.getLayoutParams().width=adjust_RalativeWidth;
                        editor_RelativeLayout.getLayoutParams().height=adjust_RalativeHeight;
                        iv_UserPhoto.getLayoutParams().width=adjust_RalativeWidth;
                        iv_UserPhoto.getLayoutParams().height=adjust_RalativeHeight;

                    }
                    else
                    {
                        int adjust_RalativeWidth,adjust_RalativeHeight;

                        // In the portrait case, a 1500x2000 bitmap in a 1200-high view gives
                        // 1200*1500/2000 = 900 pixels wide.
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

                }

            }
        });

        UsertextBase_Linear = (LinearLayout)findViewById(R.id_2.UsertextBase_Linear);

        usertext_Linear = (LinearLayout)findViewById(R.id_2.usertext_Linear);

        ImagefilterBase_Linear = (LinearLayout)findViewById(R.id_2.ImagefilterBase_Linear);

        AdjustImageBase_Linear = (LinearLayout)findViewById(R.id_2.AdjustImageBase_Linear);

        FiltersListView = (RecyclerView)findViewById(R.id_2.FiltersListView);

        Adjust_Linear = (LinearLayout)findViewById(R.id_2.Adjust_Linear);

        Brightness_seekbar = (SeekBar)findViewById(R.id_2.Brightness_seekbar);

        Contrast_seekbar = (SeekBar)findViewById(R.id_2.Contrast_seekbar);

        Saturation_seekbar = (SeekBar)findViewById(R.id_2.Saturation_seekbar);

        TextBase_Linear = (LinearLayout)findViewById(R.id_2.TextBase_Linear);

        TextColorListView = (PPE_HorizontalColorsBarView)findViewById(R.id_2.TextColorListView);

        TextStyleListView = (RecyclerView)findViewById(R.id_2.TextStyleListView);

        TextShadowListView = (PPE_HorizontalColorsBarView)findViewById(R.id_2.TextShadowListView);

        TextOpacity_Linear = (LinearLayout)findViewById(R.id_2.TextOpacity_Linear);

        TextOpacity_seekbar = (SeekBar)findViewById(R.id_2.TextOpacity_seekbar);

        TextGradient_Linear = (LinearLayout)findViewById(R.id_2.TextGradient_Linear);

        GradientR_seekbar=  (SeekBar)findViewById(R.id_2.GradientR_seekbar);

        GradientG_seekbar=  (SeekBar)findViewById(R.id_2.GradientG_seekbar);

        GradientB_seekbar=  (SeekBar)findViewById(R.id_2.GradientB_seekbar);

        // Progress values serve as indexes into custom_textcolorarray, so the maximum is its last
        // index. The maximum is set before the start positions so they are clamped to that range
        // and not to the default of 100.
        GradientR_seekbar.setMax(custom_textcolorarray.length-1);
        GradientG_seekbar.setMax(custom_textcolorarray.length-1);
        GradientB_seekbar.setMax(custom_textcolorarray.length-1);

        // SeekBar clamps these to the maximum. With fewer than 41 colours, the B bar starts at the
        // last index and not at 40.
        GradientR_seekbar.setProgress(10);
        GradientG_seekbar.setProgress(25);
        GradientB_seekbar.setProgress(40);

        TextAlignment_Linear = (LinearLayout)findViewById(R.id_2.TextAlignment_Linear);

        iv_LeftAlignment = (ImageView)findViewById(R.id_2.iv_LeftAlignment);

        iv_CenterAlignment = (ImageView)findViewById(R.id_2.iv_CenterAlignment);

        iv_RightAlignment = (ImageView)findViewById(R.id_2.iv_RightAlignment);

        iv_Usertext = (ImageView)findViewById(R.id_2.iv_Usertext);

        iv_Imagefilter = (ImageView)findViewById(R.id_2.iv_Imagefilter);

        TextColorBase_Linear = (LinearLayout)findViewById(R.id_2.TextColorBase_Linear);

        TextStyleBase_Linear = (LinearLayout)findViewById(R.id_2.TextStyleBase_Linear);

        TextOpacityBase_Linear = (LinearLayout)findViewById(R.id_2.TextOpacityBase_Linear);

        TextShadowBase_Linear = (LinearLayout)findViewById(R.id_2.TextShadowBase_Linear);

        TextGradientBase_Linear = (LinearLayout)findViewById(R.id_2.TextGradientBase_Linear);

        TextAlignmentBase_Linear = (LinearLayout)findViewById(R.id_2.TextAlignmentBase_Linear);

        iv_AdjustImage = (ImageView)findViewById(R.id_2.iv_AdjustImage);

        iv_TextColor = (ImageView)findViewById(R.id_2.iv_TextColor);

        iv_TextStyle = (ImageView)findViewById(R.id_2.iv_TextStyle);

        Adjust_Linear = (LinearLayout)findViewById(R.id_2.Adjust_Linear);

        iv_TextAlignment = (ImageView)findViewById(R.id_2.iv_TextAlignment);

        iv_TextOpacity = (ImageView)findViewById(R.id_2.iv_TextOpacity);

        iv_TextShadow = (ImageView)findViewById(R.id_2.iv_TextShadow);

        iv_TextGradient = (ImageView)findViewById(R.id_2.iv_TextGradient);

        TextBase_Linear = (LinearLayout)findViewById(R.id_2.TextBase_Linear);

        TextColor_txt = (TextView)findViewById(R.id_2.TextColor_txt);

        TextStyle_txt = (TextView)findViewById(R.id_2.TextStyle_txt);

        TextOpacity_txt = (TextView)findViewById(R.id_2.TextOpacity_txt);

        TextShadow_txt = (TextView)findViewById(R.id_2.TextShadow_txt);

        TextGradient_txt = (TextView)findViewById(R.id_2.TextGradient_txt);

        TextAlignment_txt = (TextView)findViewById(R.id_2.TextAlignment_txt);


        // This close button behaves the same as the back key.
        closeTextStickerView = (ImageView) findViewById(R.id_2.close);
        closeTextStickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                      onBackPressed();

            }
        });

        // The text colour and shadow bars reuse the colour array parsed for the image colour
        // filter, so all three offer the same choices.
        TextColorListView.setColors(colors);
        TextColorListView.setOnColorChangedListener(ColorFilterChangeListenersForText);

        TextShadowListView.setColors(colors);
        TextShadowListView.setOnColorChangedListener(ColorShadowChangeListenersForTextShadow);

        {
            // Typeface.createFromFile throws a RuntimeException for a file it cannot read as a
            // font. Every file in app_fonts must be a font or onCreate fails. An absent folder
            // just leaves the font list empty.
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
        ImageFiltersAdapter ImageFeaturesAdapter = new ImageFiltersAdapter(this);
        FiltersListView.setAdapter(ImageFeaturesAdapter);

        LinearLayoutManager textstyleLayoutManager  = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        TextStyleListView.setLayoutManager(textstyleLayoutManager);
        TextStyleAdapter textStyleAdapter = new TextStyleAdapter(this);
        TextStyleListView.setAdapter(textStyleAdapter);

        // Both fields hold the same object as the crop screen's bitmap, not copies. A change made
        // in place to one shows in the others until a field is reassigned.
        editor_finalbitmap = PPE_Activity_ImageCrop.customCropviewbitmap;

        sourcebitmap = PPE_Activity_ImageCrop.customCropviewbitmap;

        // Click handlers must be attached before the simulated clicks below, or those clicks do
        // nothing.
        ClickHandlersfun();

        // The screen opens with the app sticker panel selected, as if the user had tapped it.
        AppSticker_Linear.performClick();

        // txtGoggles is not assigned in this method. It must already be set when this line runs,
        // or the call throws NullPointerException.
        txtGoggles.performLongClick();

        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    // hide sticker borders and controls before saving
                    AddUserText_borderhandler();
                    removeImageViewControll();

                    try {

                        // The file name carries the current time in milliseconds, so each save
                        // gets its own name. The folder name comes from
                        // PPE_Activity_FirstScreen_App.app_name_string.
                        path = Environment.getExternalStorageDirectory() + "/"+ PPE_Activity_FirstScreen_App.app_name_string + "/Stylepic_" + System.currentTimeMillis() + ".jpg";
                        stoer_filepath = new File(path);
                        // Only exceptions thrown by these lines themselves reach the catch below,
                        // and those show the "Saving failed!" toast. Nothing thrown later inside
                        // the save task reaches it.
                        new ImageSaveHandler().execute();

                    } catch (Exception e) {

                        // getMessage can be null, in which case this logs "null-".
                        Log.e("err", e.getMessage() + "-");
                        Toast.makeText(PPE_Activity_Editor_App.this, "Saving failed!", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {

                }

            }
        });

        changeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                methodto_select_userimage();
            }
        });

    }
}
