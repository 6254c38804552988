package w2;

import v2.ImageRequestInfo;

/** Receives a loaded image resource for a request; returns true when it consumed it. */
public interface ResourceTarget {
    boolean onResourceReady(Object data, ImageRequestInfo requestInfo);
}
