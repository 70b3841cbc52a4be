/*
 * Stand-in for the player library's blur: a Glide transformation, handed on to
 * glide-transformations' blur.
 */
package zjol.com.cn.player.utils;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BlurTransform extends BlurTransformation {

    public BlurTransform(int radius) {
        super(radius);
    }
}
