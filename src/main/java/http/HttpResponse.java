package http;

/** An HTTP response as cached: its body (null when stripped); newBuilder copies it. */
public class HttpResponse {
    public final Object body;

    public HttpResponse(Object body) {
        this.body = body;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.body = body;
        return builder;
    }

    public static class Builder {
        public Object body;

        public HttpResponse build() {
            return new HttpResponse(body);
        }
    }
}
