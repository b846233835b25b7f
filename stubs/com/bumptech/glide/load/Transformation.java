// Stand-in for com.bumptech.glide.load.Transformation (Glide, not served here): a resource transformation.
package com.bumptech.glide.load;

public interface Transformation<T> {}
