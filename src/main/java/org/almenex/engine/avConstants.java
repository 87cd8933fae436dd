package org.almenex.engine;

/**
 * Constants of the native media engine, inherited by av. None is read from Java.
 */
public interface avConstants {
}
