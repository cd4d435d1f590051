/* Stand-in for the Baidu ad SDK (no registry serves it): the ad sizes. */
package com.baidu.mobads;

public enum AdSize {
	Banner
}
