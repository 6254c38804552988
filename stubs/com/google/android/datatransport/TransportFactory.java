// Stand-in for datatransport's TransportFactory (datatransport is not on the class path; the billing library logs through it). Called members only.
package com.google.android.datatransport;

public interface TransportFactory {
    <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding payloadEncoding, Transformer<T, byte[]> payloadTransformer);
}
