/*
 * Loads another installed package's resources and reads two of its XML resources, one into a list
 * and one into a map. load must run before parse, because parse uses the resources and package
 * name that load stores. Each parse call starts over, so calling it again does not pile up
 * entries.
 */
package iconpack;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads an icon pack's res/xml files: drawable.xml (its icon names, a category as "<>" + title)
 * into drawableNames and appfilter.xml (component → drawable) into componentMap.
 */
public class IconPackParser {
    public final ArrayList<String> drawableNames = new ArrayList<>();
    public HashMap<String, String> componentMap;
    private Resources resources;
    private String packageName;

    public void load(Context context, String packageName) throws Exception {
        this.packageName = packageName;
        resources = context.getPackageManager().getResourcesForApplication(packageName);
    }

    public void parse() throws Exception {
        drawableNames.clear();
        componentMap = new HashMap<>();
        // getIdentifier gives 0 when the pack has no such file; the file is then skipped and
        // drawableNames stays empty.
        int drawableXml = resources.getIdentifier("drawable", "xml", packageName);
        if (drawableXml > 0) {
            try (XmlResourceParser parser = resources.getXml(drawableXml)) {
                for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                    if (type != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("category".equals(parser.getName())) {
                        // A category titled Social becomes "<>Social", so readers can tell
                        // headings apart from drawable names in the one list.
                        drawableNames.add("<>" + parser.getAttributeValue(null, "title"));
                    } else if ("item".equals(parser.getName())) {
                        drawableNames.add(parser.getAttributeValue(null, "drawable"));
                    }
                }
            }
        }
        int appfilter = resources.getIdentifier("appfilter", "xml", packageName);
        if (appfilter > 0) {
            try (XmlResourceParser parser = resources.getXml(appfilter)) {
                for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                    if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        // A component listed twice keeps its last drawable, and a missing
                        // attribute is stored as null.
                        componentMap.put(parser.getAttributeValue(null, "component"), parser.getAttributeValue(null, "drawable"));
                    }
                }
            }
        }
    }
}
