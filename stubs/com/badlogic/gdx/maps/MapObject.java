// Stand-in for libGDX's MapObject.
package com.badlogic.gdx.maps;

/**
 * Empty here, while libGDX's MapObject also carries a name, properties and visibility.
 */
public class MapObject {
}
