package kit;

import com.didichuxing.doraemonkit.kit.AbstractKit;

/** The app's entry in the DoKit debug panel. */
public class CustomKit extends AbstractKit {
}
