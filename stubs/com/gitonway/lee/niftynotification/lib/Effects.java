// Stand-in for the NiftyNotification library (not served by any registry): the entry animation
// names. Only the one the app uses; the stand-in does not animate.
package com.gitonway.lee.niftynotification.lib;

public enum Effects {
	thumbSlider
}
