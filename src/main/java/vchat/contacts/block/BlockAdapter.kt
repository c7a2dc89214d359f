package vchat.contacts.block

import com.kevin.core.imageloader.FaceImageView
import vchat.common.greendao.user.UserBase
import vchat.common.recycler.BaseBindAdapter
import vchat.common.recycler.BindViewHolder
import vchat.contacts.R

/**
 * Rows of the block list: avatar, nickname and the unblock button, whose tap hands the row's user
 * to the click listener.
 */
class BlockAdapter : BaseBindAdapter<UserBase>() {
    override fun getLayoutId(): Int = R.layout.block_list_item

    override fun bind(holder: BindViewHolder<UserBase>, item: UserBase, position: Int) {
        holder.getView<FaceImageView>(R.id.block_item_avatar).asCircle().setImageUrl(item.avatar)
        holder.setText(R.id.block_item_name, item.nickname)
        holder.addOnClickListener(R.id.block_item_unblock)
    }
}
