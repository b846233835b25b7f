// Declaration of Glide's ModelLoader.LoadData (renamed internal): the fields a dead role reads.
package loaders;

import com.bumptech.glide.load.data.DataFetcher;

public class LoadData {
    public Object sourceKey;
    public DataFetcher<?> fetcher;
}
