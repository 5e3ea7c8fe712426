/*
 * Builds a confirm-delete dialog in code: a message above a row holding Cancel and Delete.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.videoeditorkit.sdkdemo.R;

/**
 * Asks to confirm a delete: Cancel only closes, Delete tells the listener and closes.
 */
public class DeleteDialog extends Dialog {

    public interface Listener {
        void onDelete();
    }

    /**
     * This is read at click time, so it can be set or replaced after construction. When it is
     * null, Delete only closes the dialog.
     */
    public Listener listener;

    public final Button cancelButton;

    public final Button deleteButton;

    public DeleteDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // These paddings are raw pixels, unlike LoadingDialog, which scales its padding by screen
        // density.
        layout.setPadding(48, 48, 48, 48);
        TextView message = new TextView(context);
        message.setText(R.string.home_delete_drafts_message);
        layout.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(R.string.home_delete_cancel);
        cancelButton.setOnClickListener(v -> dismiss());
        deleteButton = new Button(context);
        deleteButton.setText(R.string.home_delete_confirm);
        // The listener runs before dismiss, so its work starts while the dialog is still showing.
        deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete();
            }
            dismiss();
        });
        buttons.addView(cancelButton);
        buttons.addView(deleteButton);
        layout.addView(buttons);
        setContentView(layout);
    }
}
