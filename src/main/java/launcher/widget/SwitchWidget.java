/*
 * Shows a square widget of four buttons, for Wi‑Fi, vibration, brightness and a "more" action. The
 * background is a flat color when `Utilities.ATLEAST_T` holds and a blurred wallpaper otherwise.
 * `init` inflates the layout, binds a `VibrateController` and a `BrightnessController` to their
 * buttons, and routes clicks through listener classes chosen by type code. While attached, the
 * widget is registered with the shared `WifiObserved` instance and sets the Wi‑Fi icon from the
 * current state. `onMeasure` uses the same cell-span squaring as the clock widget, then sizes each
 * button to half the square minus the container's top padding.
 */
package launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.model.x.launcher.R;
import com.jallevia.launcher.CellLayout;
import com.jallevia.launcher.Utilities;
import com.jallevia.launcher.util.WifiObserved;
import com.jallevia.widget.MoreSwitchClickListener;
import com.jallevia.widget.OSBasicWidget;
import com.jallevia.widget.WidgetActionListener;

import launcher.clicks.ClickHandler;
import drawable.BlurBackgroundDrawable;
import toggles.BrightnessController;
import toggles.VibrateController;

public final class SwitchWidget extends OSBasicWidget implements WifiObserved.WifiObserver {
    /**
     * Parent of the four buttons; its top padding is subtracted from each button's size.
     */
    public ViewGroup container;
    public ImageView brightnessButton;
    public ImageView wifiButton;
    public ImageView moreButton;
    public ImageView vibrateButton;
    public VibrateController vibrateController;
    public BrightnessController brightnessController;

    public SwitchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.switch_widget);
    }

    @Override
    public final void init() {
        super.init();
        // Attaches to `mWidgetContainer`, so `findViewById` on this view reaches the buttons.
        LayoutInflater.from(mLauncher).inflate(R.layout.switch_ios_widget, mWidgetContainer, true);
        container = findViewById(R.id.switch_container);
        wifiButton = findViewById(R.id.switch_wifi);
        vibrateButton = findViewById(R.id.switch_vibrate);
        brightnessButton = findViewById(R.id.switch_brightness);
        moreButton = findViewById(R.id.switch_more);
        if (Utilities.ATLEAST_T) {
            mWidgetContainer.setBackgroundColor(0x30FFFFFF);
        } else {
            final BlurBackgroundDrawable blurBackgroundDrawable = new BlurBackgroundDrawable(
                    mLauncher.mBlurWallpaperProvider, getResources().getDimensionPixelSize(R.dimen.widget_background_corner), 1);
            mWidgetContainer.setBackgroundDrawable(blurBackgroundDrawable);
        }
        // The more button opens further switches through `MoreSwitchClickListener`.
        moreButton.setOnClickListener(new MoreSwitchClickListener(this));
        wifiButton.setOnClickListener(new WidgetActionListener(this, 2));
        vibrateController = new VibrateController(mLauncher, 0);
        // The controller is bound before the click handler is set, so the icon reflects the
        // current state from the start.
        vibrateController.bindView(vibrateButton);
        vibrateButton.setOnClickListener(new ClickHandler(this, 11));
        brightnessController = new BrightnessController(mLauncher);
        brightnessController.bindView(brightnessButton);
        // `WidgetClickListener` type 0 casts its target to `SwitchWidget` and calls
        // `brightnessController.toggle`, so the controller must exist before any click, as it does
        // here.
        brightnessButton.setOnClickListener(new WidgetClickListener(this, 0));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removeListener in onDetachedFromWindow. The icon is set right away from the
        // current status: enabled shows on, and every other state shows off.
        WifiObserved.getWifiObserved(mLauncher).addListener(this);
        if (WifiObserved.getWifiObserved(mLauncher).getWifiStatus() == WifiManager.WIFI_STATE_ENABLED) {
            wifiButton.setImageResource(R.drawable.switch_wifi_on);
        } else {
            wifiButton.setImageResource(R.drawable.switch_wifi_off);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the listener registered in `onAttachedToWindow`, so the shared observer keeps no
        // reference to a detached widget.
        WifiObserved.getWifiObserved(mLauncher).removeListener(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = mWidgetContainer.getLayoutParams();
        ViewGroup.LayoutParams cellParams = getLayoutParams();
        // Fallback square side when no cell span is found.
        int min = Math.min(layoutParams.width, layoutParams.height);
        View view = this;
        int i = 0;
        // Walk up at most six parents looking for the cell layout params.
        while (i < 6 && !(cellParams instanceof CellLayout.LayoutParams)) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent == null) {
                break;
            }
            cellParams = parent.getLayoutParams();
            i++;
            view = parent;
        }
        // Own span fields take priority over parent params. Example: height 400 with `mCellVSpan`
        // 2 gives 400; spec width 500, `mCellHSpan` 2, container width 480 gives 500 − 20 = 480;
        // the square side is 400.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            min = Math.min(layoutParams.height / this.mCellVSpan * 2, (View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan) * 2 - (View.MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width));
        } else if (cellParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams) cellParams;
            // Spans found on a parent must be non-zero, or the integer division throws.
            min = Math.min(layoutParams.height / cellLayoutParams.cellVSpan * 2, layoutParams.width / cellLayoutParams.cellHSpan * 2);
        }
        // Written back so later passes start from the square size.
        layoutParams.height = min;
        layoutParams.width = min;
        mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY));
        // Half the side, truncated, minus the top padding. Example: side 400 with padding 20 gives
        // 200 − 20 = 180 px.
        int buttonSize = ((int) (min / 2.0f)) - container.getPaddingTop();
        int buttonSpec = View.MeasureSpec.makeMeasureSpec(buttonSize, View.MeasureSpec.EXACTLY);
        // Each button is measured at the exact size immediately.
        wifiButton.measure(buttonSpec, buttonSpec);
        vibrateButton.measure(buttonSpec, buttonSpec);
        brightnessButton.measure(buttonSpec, buttonSpec);
        moreButton.measure(buttonSpec, buttonSpec);
        // The params are set before `container.measure`, so when the container measures its
        // children, it uses `buttonSize` rather than the inflated sizes.
        ViewGroup.LayoutParams wifiParams = wifiButton.getLayoutParams();
        wifiParams.height = buttonSize;
        wifiParams.width = buttonSize;
        ViewGroup.LayoutParams vibrateParams = vibrateButton.getLayoutParams();
        vibrateParams.height = buttonSize;
        vibrateParams.width = buttonSize;
        ViewGroup.LayoutParams brightnessParams = brightnessButton.getLayoutParams();
        brightnessParams.height = buttonSize;
        brightnessParams.width = buttonSize;
        ViewGroup.LayoutParams moreParams = moreButton.getLayoutParams();
        moreParams.height = buttonSize;
        moreParams.width = buttonSize;
        container.measure(View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY));
        // Set after measuring, so the container's own params change only for the next layout pass.
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();
        containerParams.height = min;
        containerParams.width = min;
    }
}
