package channel;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

/** Something that opens a file channel to read from. */
public interface ChannelSource {
    FileChannel openChannel() throws FileNotFoundException;
}
