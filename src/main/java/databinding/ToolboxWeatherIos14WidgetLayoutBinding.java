/*
 * Holds the toolbox_weather_ios14_widget_layout views a caller passes in: a header, primary and
 * secondary text, a detail row, six forecast columns and a footer image. It also carries the
 * id-to-slot table that caller gives to mapBindings. Like the other MappedBinding layouts it binds
 * no variables, so it only carries view references.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.x.launcher.R;

/** Binding of toolbox_weather_ios14_widget_layout: the views its mapper hands over. */
public class ToolboxWeatherIos14WidgetLayoutBinding extends MappedBinding {
    /**
     * 34 ids map to slots 1 to 34, so the array mapBindings fills needs at least 35 entries. Eight
     * mapped views (header layout, header icon and the six forecast layouts) get no field and stay
     * only in that array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The header and detail slots follow layout order: header layout 1, header text 2, header
        // icon 3, primary text 4, detail layout 5, detail icon 6, detail text 7 and secondary text
        // 8.
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_header_layout, 1);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_header_text, 2);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_header_icon, 3);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_primary_text, 4);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_detail_layout, 5);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_detail_icon, 6);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_detail_text, 7);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_secondary_text, 8);
        // The forecast container takes slot 9. After it, forecast column k uses four consecutive
        // slots starting at 10 + 4(k−1): layout, title, icon, text.
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_container, 9);
        // For column 3, 10 + 4×2 gives 18 for its layout, then 19 for the title, 20 for the icon
        // and 21 for the text. Column 6 starts at 30 and ends at 33.
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_layout1, 10);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_title1, 11);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_icon1, 12);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_text1, 13);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_layout2, 14);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_title2, 15);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_icon2, 16);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_text2, 17);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_layout3, 18);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_title3, 19);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_icon3, 20);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_text3, 21);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_layout4, 22);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_title4, 23);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_icon4, 24);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_text4, 25);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_layout5, 26);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_title5, 27);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_icon5, 28);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_text5, 29);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_layout6, 30);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_title6, 31);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_icon6, 32);
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_forecast_text6, 33);
        // The footer image takes the last slot, 34, right after column 6's text.
        sViewsWithIds.put(R.id.toolbox_weather_ios14_widget_layout_footer_image, 34);
    }

    /**
     * Forecast fields are grouped per column as icon, text, title, unlike the slot order of title,
     * icon, text. Filling column 1 from the mapped array therefore reads slots 12, 13 and 11 in
     * that order.
     */
    public final android.widget.ImageView forecastIcon1;
    public final android.widget.TextView forecastText1;
    public final android.widget.TextView forecastTitle1;
    public final android.widget.ImageView forecastIcon2;
    public final android.widget.TextView forecastText2;
    public final android.widget.TextView forecastTitle2;
    public final android.widget.ImageView forecastIcon3;
    public final android.widget.TextView forecastText3;
    public final android.widget.TextView forecastTitle3;
    public final android.widget.ImageView forecastIcon4;
    public final android.widget.TextView forecastText4;
    public final android.widget.TextView forecastTitle4;
    public final android.widget.ImageView forecastIcon5;
    public final android.widget.TextView forecastText5;
    public final android.widget.TextView forecastTitle5;
    public final android.widget.ImageView forecastIcon6;
    public final android.widget.TextView forecastText6;
    public final android.widget.TextView forecastTitle6;
    /**
     * primaryText comes from slot 4 and secondaryText from slot 8.
     */
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;
    /**
     * rootLayout has no entry in the table, so no slot yields it. This binding keeps it as its own
     * field, apart from the root view passed to the super constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout forecastContainer;
    /**
     * detailIcon, detailLayout and detailText match slots 6, 5 and 7. headerText is slot 2 and
     * footerImage slot 34.
     */
    public final android.widget.ImageView detailIcon;
    public final android.widget.LinearLayout detailLayout;
    public final android.widget.TextView headerText;
    public final android.widget.TextView detailText;
    public final android.widget.ImageView footerImage;

    /**
     * The 27 view parameters follow the field order exactly. A TextView passed where an ImageView
     * is declared fails to compile, but two swapped views of the same type, such as a title and a
     * text, are accepted.
     */
    public ToolboxWeatherIos14WidgetLayoutBinding(DataBindingComponent component, View root, android.widget.ImageView forecastIcon1, android.widget.TextView forecastText1, android.widget.TextView forecastTitle1, android.widget.ImageView forecastIcon2, android.widget.TextView forecastText2, android.widget.TextView forecastTitle2, android.widget.ImageView forecastIcon3, android.widget.TextView forecastText3, android.widget.TextView forecastTitle3, android.widget.ImageView forecastIcon4, android.widget.TextView forecastText4, android.widget.TextView forecastTitle4, android.widget.ImageView forecastIcon5, android.widget.TextView forecastText5, android.widget.TextView forecastTitle5, android.widget.ImageView forecastIcon6, android.widget.TextView forecastText6, android.widget.TextView forecastTitle6, android.widget.TextView primaryText, android.widget.TextView secondaryText, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout forecastContainer, android.widget.ImageView detailIcon, android.widget.LinearLayout detailLayout, android.widget.TextView headerText, android.widget.TextView detailText, android.widget.ImageView footerImage) {
        // The super call registers no observable fields, and no view is looked up here; every
        // reference comes from the arguments.
        super(component, root);
        // Each reference is stored as passed, so a null argument leaves that field null, since
        // nothing here checks for it.
        this.forecastIcon1 = forecastIcon1;
        this.forecastText1 = forecastText1;
        this.forecastTitle1 = forecastTitle1;
        this.forecastIcon2 = forecastIcon2;
        this.forecastText2 = forecastText2;
        this.forecastTitle2 = forecastTitle2;
        this.forecastIcon3 = forecastIcon3;
        this.forecastText3 = forecastText3;
        this.forecastTitle3 = forecastTitle3;
        this.forecastIcon4 = forecastIcon4;
        this.forecastText4 = forecastText4;
        this.forecastTitle4 = forecastTitle4;
        this.forecastIcon5 = forecastIcon5;
        this.forecastText5 = forecastText5;
        this.forecastTitle5 = forecastTitle5;
        this.forecastIcon6 = forecastIcon6;
        this.forecastText6 = forecastText6;
        this.forecastTitle6 = forecastTitle6;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.rootLayout = rootLayout;
        this.forecastContainer = forecastContainer;
        this.detailIcon = detailIcon;
        this.detailLayout = detailLayout;
        this.headerText = headerText;
        this.detailText = detailText;
        this.footerImage = footerImage;
    }
}
