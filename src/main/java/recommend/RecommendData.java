package recommend;

import java.io.Serializable;

/** A recommended app of ours: its texts, logo, promo media and store package. */
public class RecommendData implements Serializable {
    public String id;
    public String title;
    public String summary;
    public String logoUrl;
    /** The promo image, gif or video. */
    public String mediaUrl;
    public String packageName;
}
