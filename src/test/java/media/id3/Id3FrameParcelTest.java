/*
 * Round-trips a PrivateFrame and a UrlFrame through an Android Parcel and checks that equals,
 * hashCode and the fields survive, including a null description.
 */
package media.id3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Id3FrameParcelTest {

    @Test
    public void privateAndUrlFramesRoundTrip() {
        PrivateFrame priv = new PrivateFrame("com.example.owner", new byte[] {1, 2, 3});
        Parcel parcel = Parcel.obtain();
        priv.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed before reading, or createFromParcel would start after
        // the written data.
        parcel.setDataPosition(0);
        PrivateFrame privBack = PrivateFrame.CREATOR.createFromParcel(parcel);
        // A recycled Parcel goes back to the pool and must not be reused, so a fresh one is
        // obtained for the URL frame.
        parcel.recycle();
        assertEquals(priv, privBack);
        assertEquals(priv.hashCode(), privBack.hashCode());
        assertEquals("PRIV", privBack.id);
        assertArrayEquals(new byte[] {1, 2, 3}, privBack.privateData);

        UrlFrame url = new UrlFrame("WXXX", null, "https://example.org/a");
        parcel = Parcel.obtain();
        url.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UrlFrame urlBack = UrlFrame.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(url, urlBack);
        assertEquals(url.hashCode(), urlBack.hashCode());
        assertEquals("WXXX", urlBack.id);
        assertNull(urlBack.description);
        // toString is expected to join the id and the url and to leave out the null description.
        assertEquals("WXXX: url=https://example.org/a", urlBack.toString());
    }
}
