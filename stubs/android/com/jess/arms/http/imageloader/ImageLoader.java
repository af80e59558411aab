// Stands in for MVPArms' ImageLoader: the project only injects it, it never loads an image through it.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
