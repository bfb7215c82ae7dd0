// Stand-in for the myTarget ad SDK (not served here): the loaded ad section a banner comes with.
package com.my.target;

public class s {
}
