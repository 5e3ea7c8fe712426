/*
 * Holds an immutable download request. The constructor hands the builder to the superclass, then
 * copies offset, file size, path, checksum and the slice flag from it. toString joins offset, size
 * and slice flag with the superclass fields c, g and i, and leaves out path and checksum.
 */
package app.download4;

import androidx.compose.animation.d;

import com.google.gson.internal.LinkedTreeMap;

import com.huawei.hms.network.file.api.a_2;

public final class GetRequest extends a_2 {
    public final String checksum;

    public final boolean enableSlice;
    public final long fileSize;
    public final String path;
    public final long offset;


    public GetRequest(Builder builder) {
        super(builder);
        offset = builder.offset;
        fileSize = builder.fileSize;
        path = builder.path;
        checksum = builder.checksum;
        enableSlice = builder.enableSlice;
    }

    public static final class Builder extends a_2.a_3<Builder> {
        public String checksum;
        /**
         * Final and set only to true in the sole constructor, so every request built this way has
         * slicing enabled.
         */
        public final boolean enableSlice;
        public long fileSize;
        public  String path;
        public  long offset;
        public Builder() {
            a = new LinkedTreeMap<>();
            enableSlice = true;
        }
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final long getOffset() {
        return offset;
    }

    @Override
    public final String toString() {
        return d.e(new StringBuilder("GetRequest{offset=").append(offset).append(", fileSize=").append(fileSize).append(", config=")
                .append(c).append(", name='").append(g).append("', id=").append(i).append(", enableSlice="), enableSlice, '}');
    }
}
