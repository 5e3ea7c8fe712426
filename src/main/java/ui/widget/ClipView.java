package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.geometry.Vector2;
import values.Size;

/**
 * A material's frame over the preview in the material-edit screen, tagged with its asset's id: the
 * four state flags the screen sets, and the asset's position (centre), size and rotation it is drawn at.
 */
public class ClipView extends View {
    public final boolean[] states = new boolean[4];
    public Vector2 position;
    public Size size;
    public float rotation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2f);
    }

    public void updateState(boolean first, boolean second, boolean third, boolean fourth) {
        states[0] = first;
        states[1] = second;
        states[2] = third;
        states[3] = fourth;
        invalidate();
    }

    public void bindAsset(Vector2 position, Size size, float rotation) {
        this.position = position;
        this.size = size;
        this.rotation = rotation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (position == null || size == null) {
            return;
        }
        canvas.save();
        canvas.rotate(-rotation, position.x, position.y);
        canvas.drawRect(position.x - size.width / 2, position.y - size.height / 2,
                position.x + size.width / 2, position.y + size.height / 2, paint);
        canvas.restore();
    }
}
