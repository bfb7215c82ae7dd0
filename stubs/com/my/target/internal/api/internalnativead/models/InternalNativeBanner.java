// Stand-in for the myTarget ad SDK (not served here): a native ad banner.
package com.my.target.internal.api.internalnativead.models;

public class InternalNativeBanner {
}
