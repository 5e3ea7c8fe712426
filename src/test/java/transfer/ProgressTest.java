package transfer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgressTest {

    @Test
    public void toStringListsAllFourThroughTheSharedBuilderHelper() {
        // The constructor takes (percent, totalSize, finishedSize, speed); the text ends through
        // android.support.v4.media.session.d.e, which appends the speed and its unit.
        Progress progress = new Progress(50, 2048L, 1024L, 300L);
        assertEquals("Progress{progress=50, totalSize=2048, finishedSize=1024, speed=300(byte/s)}",
                progress.toString());
    }
}
