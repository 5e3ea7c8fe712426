/*
 * A bottom-anchored confirmation dialog with OK and cancel buttons. onCreate inflates the layout
 * and wires the buttons to ConfirmClickListener and CancelClickListener. Callers must set listener
 * before the user taps OK, and show stretches the window to full width after it appears.
 */
package app.timelapse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import click.ClickListenerWrapper;

import com.huawei.hms.videoeditorkit.sdkdemo.R;

/**
 * confirm dialog
 *
 * 删除、确认 dialog.
 */
public final class TimeLapseConfirmDialog extends Dialog {

    /**
     * Read by ConfirmClickListener, which casts it to TimeLapseEffectListener. If it is null,
     * confirming only dismisses the dialog.
     */
    public Listener listener;

    public TextView okButton;
    public TextView cancelButton;

    @Override
    public void onCreate(Bundle onBe) {
        super.onCreate(onBe);
        setContentView(R.layout.dialog_time_lapse_confirm);

        // If the layout lacks either id, findViewById returns null and the setOnClickListener call
        // below throws.
        okButton = findViewById(R.id.home_clip_delete_dialog_ok);
        cancelButton = findViewById(R.id.home_clip_delete_dialog_cancel);

        // Both buttons go through ClickListenerWrapper rather than receiving the click listeners
        // directly.
        okButton.setOnClickListener(new ClickListenerWrapper(new ConfirmClickListener(this)));
        cancelButton.setOnClickListener(new ClickListenerWrapper(new CancelClickListener(this)));
    }

    public TimeLapseConfirmDialog(@NonNull Context context) {
        // The window takes its look from DialogTheme.
        super(context, R.style.DialogTheme);
    }

    /**
     * Declares no methods; ConfirmClickListener gets what it needs by casting to a concrete type.
     */
    public interface Listener {
    }

    @Override
    public void show() {
        super.show();

        // These attributes are set after super.show, which runs onCreate the first time the dialog
        // is shown. setAttributes then applies the bottom gravity and size to the visible window.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Clears the decor view's padding so the content can span the full screen width.
        getWindow().getDecorView().setPaddingRelative(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

}
