package comm.piercingphoto.photomaker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * Asks for a text sticker's text. Done hands the text in the field to the listener and closes.
 */
public class PPETextDialog extends Dialog {

    public interface TextDialogListener {
        void onDonePressed(String text);
    }

    public PPETextDialog(Context context, String text, final TextDialogListener listener) {
        super(context, R.style.AlertDialogCustom);
        setContentView(R.layout.ppe_text_dialog);
        final EditText textField = findViewById(R.id.text_dialog_field);
        textField.setText(text);
        findViewById(R.id.text_dialog_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDonePressed(textField.getText().toString());
                dismiss();
            }
        });
    }
}
