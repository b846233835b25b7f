// Stand-in for com.bumptech.glide.request.RequestOptions (Glide, not served here).
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public RequestOptions() {}
}
