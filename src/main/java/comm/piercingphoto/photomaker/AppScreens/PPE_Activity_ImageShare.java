/*
 * Decodes the file named by the "imgPath" extra into the image view once, on create. A tap on the
 * share button hands the same path to an ACTION_SEND intent as a file Uri.
 */
package comm.piercingphoto.photomaker.AppScreens;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import comm.piercingphoto.photomaker.R;

import java.io.File;

/**
 * Shows the picture the editor saved ("imgPath") and shares it through the system chooser.
 */
public class PPE_Activity_ImageShare extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppe_activity_imageshare);
        // Final so the share button's listener can capture it.
        final String imgPath = getIntent().getStringExtra("imgPath");
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(imgPath));
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imgPath)));
                // The chooser asks each time which app receives the picture, with "Share image" as
                // its title.
                startActivity(Intent.createChooser(share, "Share image"));
            }
        });
    }
}
