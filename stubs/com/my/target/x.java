// Stand-in for the myTarget ad SDK (not served here): an ad banner as the SDK passes it to its listeners.
package com.my.target;

public interface x {
}
