// Glide's CenterCrop under its renamed name (the History rows use it): the same transformation.
package A1;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class i_2 extends CenterCrop {
}
