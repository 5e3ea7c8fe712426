// Stands in for the face-privacy engine of the service framework's dynamic module
// (com.huawei.hms.videoeditor.fenrenex.FenreNexCreator): a plain engine. Its creator answers
// transaction 1 with a delegate binder; the delegate answers init (1: 0 when the model file the
// bundle names exists, else -1), detectFaces (2), getFaces (3: the last box of each face tracked
// since the last clear), getMetadata (4: no faces added back), getStatus (5: 0 once initialized,
// else -1), clear (6: forgets the faces) and destroy (7: 0). A face is each patch of touching pixels
// that differ from the frame's corner colour; it keeps its track id while it overlaps its box in the
// frame before. Calls arrive through the project's binder proxies.
package com.huawei.hms.videoeditor.fenrenex;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Binder;
import android.os.Parcel;

import com.huawei.hms.videoeditor.ai.base.b_2;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fenrenex.BitmapFrame;
import fenrenex.NamedBundle;

public final class FenreNexCreator extends Binder {
    public static final String CREATOR_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexCreator";
    public static final String DELEGATE_DESCRIPTOR = "com.huawei.hms.videoeditor.ai.fenrenex.common.IRemoteFenreNexDelegate";

    public static final class Delegate extends Binder {
        public boolean initialized;
        /** Track id to its last box (left, top, right, bottom, score). */
        public final Map<Integer, float[]> tracks = new LinkedHashMap<>();
        public int nextId;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DELEGATE_DESCRIPTOR);
            reply.writeNoException();
            switch (code) {
                case 1:
                    data.readStrongBinder();
                    NamedBundle options = data.readInt() != 0 ? NamedBundle.CREATOR.createFromParcel(data) : null;
                    initialized = options != null && options.label != null && new File(options.label).exists();
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                case 2:
                    BitmapFrame frame = data.readInt() != 0 ? BitmapFrame.CREATOR.createFromParcel(data) : null;
                    List<Integer> ids = new ArrayList<>();
                    List<float[]> faces = new ArrayList<>();
                    if (initialized && frame != null && frame.bitmap != null) {
                        Map<Integer, float[]> previous = new HashMap<>(tracks);
                        for (float[] box : findFaces(frame.bitmap)) {
                            int id = match(previous, box);
                            if (id < 0) {
                                id = nextId++;
                            } else {
                                previous.remove(id);
                            }
                            tracks.put(id, box);
                            ids.add(id);
                            faces.add(box);
                        }
                    }
                    writeFaces(reply, ids, faces);
                    return true;
                case 3:
                    writeFaces(reply, new ArrayList<>(tracks.keySet()), new ArrayList<>(tracks.values()));
                    return true;
                case 4:
                    reply.writeMap(new HashMap<>());
                    return true;
                case 5:
                    reply.writeInt(initialized ? 0 : -1);
                    return true;
                case 6:
                    tracks.clear();
                    nextId = 0;
                    return true;
                case 7:
                    initialized = false;
                    tracks.clear();
                    nextId = 0;
                    reply.writeInt(0);
                    return true;
                default:
                    return false;
            }
        }

        /** The id of the previous frame's face whose box overlaps this one; -1 when none does. */
        private static int match(Map<Integer, float[]> previous, float[] box) {
            for (Map.Entry<Integer, float[]> entry : previous.entrySet()) {
                float[] other = entry.getValue();
                if (box[0] < other[2] && other[0] < box[2] && box[1] < other[3] && other[1] < box[3]) {
                    return entry.getKey();
                }
            }
            return -1;
        }

        private static void writeFaces(Parcel reply, List<Integer> ids, List<float[]> faces) {
            reply.writeInt(faces.size());
            for (int i = 0; i < faces.size(); i++) {
                float[] box = faces.get(i);
                reply.writeInt(1);
                b_2 writer = new b_2(reply);
                int start = writer.b();
                writer.h(2, ids.get(i));
                writer.g(3, box[0]);
                writer.g(4, box[1]);
                writer.g(5, box[2]);
                writer.g(6, box[3]);
                writer.g(7, box[4]);
                writer.c(start);
            }
        }

        /**
         * Each patch of touching pixels whose brightness differs from the corner's, in the order
         * first met row by row: left, top, right, bottom and the share of the box it fills.
         */
        private static List<float[]> findFaces(Bitmap image) {
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = new int[width * height];
            image.getPixels(pixels, 0, width, 0, 0, width, height);
            int background = luma(pixels[0]);
            boolean[] seen = new boolean[pixels.length];
            List<float[]> faces = new ArrayList<>();
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            for (int first = 0; first < pixels.length; first++) {
                if (seen[first] || Math.abs(luma(pixels[first]) - background) <= 32) {
                    continue;
                }
                int[] box = {width, height, -1, -1};
                int area = 0;
                seen[first] = true;
                queue.add(first);
                while (!queue.isEmpty()) {
                    int at = queue.poll();
                    int x = at % width;
                    int y = at / width;
                    area++;
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x + 1);
                    box[3] = Math.max(box[3], y + 1);
                    int[] next = {x > 0 ? at - 1 : -1, x < width - 1 ? at + 1 : -1, y > 0 ? at - width : -1,
                        y < height - 1 ? at + width : -1};
                    for (int n : next) {
                        if (n >= 0 && !seen[n] && Math.abs(luma(pixels[n]) - background) > 32) {
                            seen[n] = true;
                            queue.add(n);
                        }
                    }
                }
                float boxArea = (float) (box[2] - box[0]) * (box[3] - box[1]);
                faces.add(new float[] {box[0], box[1], box[2], box[3], area / boxArea});
            }
            return faces;
        }

        private static int luma(int color) {
            return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        }
    }

    public final Delegate delegate = new Delegate();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(CREATOR_DESCRIPTOR);
        reply.writeNoException();
        reply.writeStrongBinder(delegate);
        return true;
    }
}
