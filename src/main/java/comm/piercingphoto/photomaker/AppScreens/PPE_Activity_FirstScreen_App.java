package comm.piercingphoto.photomaker.AppScreens;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import comm.piercingphoto.photomaker.R;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The launcher: the user takes or picks a photo, which goes through the crop screen to the editor.
 * On start it copies the sticker and font assets into the files dir, where the editor lists them.
 */
public class PPE_Activity_FirstScreen_App extends AppCompatActivity {

    /**
     * The folder under external storage that saved pictures go into: the app's name.
     */
    public static String app_name_string;
    /**
     * The picked photo, compressed; the crop screen shows it.
     */
    public static Bitmap userImageBitmap;
    File camera_fileobj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppe_activity_firstscreen);
        app_name_string = getString(R.string.app_name);
        if (savedInstanceState != null) {
            camera_fileobj = (File) savedInstanceState.getSerializable("camera_fileobj");
        }

        // The camera gets a file Uri, which the default VmPolicy refuses, as in the editor.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        File assetsCopy = new File(getFilesDir(), "Hairstyle_Assets");
        if (!assetsCopy.exists()) {
            try {
                copyAssets("Hairstyle_Assets", assetsCopy);
            } catch (IOException e) {
                Log.e("assets", "copy failed", e);
            }
        }

        findViewById(R.id.CameraButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    camera_fileobj = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpeg");
                } else {
                    camera_fileobj = new File(getFilesDir(), "temp_photo.jpeg");
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(camera_fileobj));
                startActivityForResult(intent, 555);
            }
        });
        findViewById(R.id.GalleryButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 666);
            }
        });
    }

    /** Copies an assets folder, with its subfolders, to the given folder. */
    private void copyAssets(String assetPath, File target) throws IOException {
        String[] names = getAssets().list(assetPath);
        if (names == null || names.length == 0) {
            target.getParentFile().mkdirs();
            try (InputStream in = getAssets().open(assetPath); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return;
        }
        for (String name : names) {
            copyAssets(assetPath + "/" + name, new File(target, name));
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
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }
        File picked = null;
        if (requestCode == 555) {
            picked = camera_fileobj;
        } else if (requestCode == 666 && intent != null && intent.getData() != null) {
            picked = new File(pickedPath(intent.getData()));
        }
        if (picked == null) {
            return;
        }
        try {
            userImageBitmap = new Compressor(this).compressToBitmap(picked);
            startActivity(new Intent(this, PPE_Activity_ImageCrop.class));
        } catch (Exception e) {
            Toast.makeText(this, "Load Image failed. Try again", Toast.LENGTH_SHORT).show();
        }
    }

    /** The file behind a gallery Uri: the media store's DATA column, else the Uri's own path. */
    private String pickedPath(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (data != null) {
                    return data;
                }
            }
        } catch (Exception e) {
            // not a media store Uri
        }
        return uri.getPath();
    }
}
