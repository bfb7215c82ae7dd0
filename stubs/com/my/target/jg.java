// Stand-in for the myTarget ad SDK (not served here): its SDK configuration.
package com.my.target;

public class jg {
}
