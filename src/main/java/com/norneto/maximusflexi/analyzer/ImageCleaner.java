/*
 * Copies the three planes of a YUV_420_888 camera frame into one contiguous byte array, with luma
 * first and then the two chroma planes.
 */
package com.norneto.maximusflexi.analyzer;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public class ImageCleaner {
    public static byte[] cleanImage(ImageProxy image){
        // Any format other than YUV_420_888 is rejected before the planes are read.
        if(image.getFormat() != ImageFormat.YUV_420_888){
            throw  new IllegalArgumentException("Unsupported image format");
        }

        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();

        int ySize = yBuffer.remaining();
        int uSize = uBuffer.remaining();
        int vSize = vBuffer.remaining();

        // Planes are packed as Y, then V, then U
        byte[] cleanBytes = new byte[ySize + uSize + vSize];
        // Each get advances its buffer's position, so a second call on the same frame copies
        // nothing from these buffers.
        yBuffer.get(cleanBytes, 0, ySize);
        vBuffer.get(cleanBytes, ySize, vSize);
        uBuffer.get(cleanBytes, ySize + vSize, uSize);

        return cleanBytes;
    }
}
