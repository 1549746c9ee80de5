// Stand-in for Cronet's UploadDataProviders.FileChannelProvider: gives the FileChannel of an upload.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelProvider {
    FileChannel getFileChannel() throws IOException;
}
