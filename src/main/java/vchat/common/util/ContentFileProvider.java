/*
 * FileProvider subclass that adds no behaviour of its own.
 */
package vchat.common.util;

import androidx.core.content.FileProvider;

public class ContentFileProvider extends FileProvider{
}
