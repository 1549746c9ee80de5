// Stand-in for Cronet's UploadDataProviders.FileChannelProvider (obfuscated name): gives the FileChannel of an upload.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel getFileChannel() throws IOException;
}
