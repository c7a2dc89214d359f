/*
 * Base positional data source whose subclasses load items of type T for paged lists.
 */
package vchat.common.page

import androidx.paging.PositionalDataSource

abstract class PageSource<T : Any> : PositionalDataSource<T>()
