// Stand-in for MaterialShowcaseView (not served): a small working replacement with only the members this app calls.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A view laid over the activity's content (android.R.id.content), filled with the mask colour
 * except for a hole (circle, or rectangle) around the target, with the content text and the
 * dismiss text. Tapping the dismiss text removes it; so does a tap anywhere with dismissOnTouch,
 * or on the target with dismissOnTargetTouch. With targetTouchable, touches on the target reach
 * it. show waits the delay first (Handler.postDelayed on the main looper).
 */
public class MaterialShowcaseView extends FrameLayout {

    static final String PREFS_NAME = "material_showcaseview_prefs";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout textBox;
    private final TextView contentView;
    private final TextView dismissView;

    private View target;
    private boolean dismissOnTouch;
    private boolean targetTouchable;
    private boolean dismissOnTargetTouch;
    private int maskColour = 0xDD000000;
    private long delay;
    private String singleUseId;
    private boolean rectangleShape;
    private Runnable onDismissed;
    private boolean dismissed;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        int pad = dp(24);
        textBox = new LinearLayout(context);
        textBox.setOrientation(LinearLayout.VERTICAL);
        textBox.setPadding(pad, pad, pad, pad);

        contentView = new TextView(context);
        contentView.setTextSize(18);
        textBox.addView(contentView);

        dismissView = new TextView(context);
        dismissView.setTextSize(16);
        dismissView.setTypeface(Typeface.DEFAULT_BOLD);
        dismissView.setPadding(0, dp(16), 0, 0);
        dismissView.setVisibility(GONE);
        dismissView.setOnClickListener(v -> dismiss());
        textBox.addView(dismissView);

        addView(textBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Returns false, showing nothing, when its single-use id was already shown. */
    public boolean show(Activity activity) {
        if (singleUseId != null && hasFired(activity, singleUseId)) return false;
        dismissed = false;
        handler.postDelayed(() -> attach(activity), delay);
        return true;
    }

    private void attach(Activity activity) {
        if (dismissed || getParent() != null || activity.isFinishing() || activity.isDestroyed()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The texts go to the half of the screen the target is not in.
        boolean targetInTopHalf = target == null
                || bounds(target, content).centerY() < content.getHeight() / 2;
        ((LayoutParams) textBox.getLayoutParams()).gravity = targetInTopHalf ? Gravity.BOTTOM : Gravity.TOP;
        // Unlike the library, which fades the showcase in and adds it to the window's decor view,
        // this stub adds it at once, with no animation, to android.R.id.content.
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void dismiss() {
        if (dismissed) return;
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (singleUseId != null) markFired(getContext(), singleUseId);
        if (onDismissed != null) onDismissed.run();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(maskColour);
        if (target != null) {
            Rect r = bounds(target, this);
            int pad = dp(8);
            if (rectangleShape) {
                canvas.drawRect(r.left - pad, r.top - pad, r.right + pad, r.bottom + pad, clearPaint);
            } else {
                float radius = (float) Math.hypot(r.width(), r.height()) / 2 + pad;
                canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, clearPaint);
            }
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch) dismiss();
        if (targetTouchable && target != null
                && bounds(target, this).contains((int) event.getX(), (int) event.getY())) {
            if (dismissOnTargetTouch) dismiss();
            return false; // the touch goes on to the target below
        }
        return true;
    }

    /** The view's rectangle in the coordinates of another view of the same window. */
    private static Rect bounds(View view, View in) {
        int[] v = new int[2];
        int[] o = new int[2];
        view.getLocationInWindow(v);
        in.getLocationInWindow(o);
        int left = v[0] - o[0];
        int top = v[1] - o[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    void setDelay(long delay) {
        this.delay = delay;
    }

    void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static boolean hasFired(Context context, String id) {
        return prefs(context).getBoolean(id, false);
    }

    static void markFired(Context context, String id) {
        prefs(context).edit().putBoolean(id, true).apply();
    }

    public static class Builder {

        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setContentText(int resId) {
            view.contentView.setText(activity.getString(resId));
            return this;
        }

        public Builder setContentTextColor(int color) {
            view.contentView.setTextColor(color);
            return this;
        }

        public Builder setDismissText(int resId) {
            view.dismissView.setText(activity.getString(resId));
            view.dismissView.setVisibility(VISIBLE);
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismissView.setTextColor(color);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setTargetTouchable(boolean targetTouchable) {
            view.targetTouchable = targetTouchable;
            return this;
        }

        public Builder setDismissOnTargetTouch(boolean dismissOnTargetTouch) {
            view.dismissOnTargetTouch = dismissOnTargetTouch;
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            view.maskColour = maskColour;
            return this;
        }

        public Builder setDelay(int delay) {
            view.delay = delay;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            view.singleUseId = showcaseId;
            return this;
        }

        public Builder withRectangleShape() {
            view.rectangleShape = true;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
