// Stand-in for the zendebex effect SDK (no native effect engine runs here): what the SDK is given
// to find the files of its downloadable models. The engine here asks for none, so it calls nothing.
package com.zendebex.effectsdk;

public interface ResourceFinder {
}
