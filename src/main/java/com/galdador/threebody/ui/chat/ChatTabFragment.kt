/*
 * Declares a chat tab fragment inflating FragmentChatBinding, with no behavior of its own.
 */
package com.galdador.threebody.ui.chat

import com.galdador.threebody.base.BaseFragment
import com.galdador.threebody.databinding.FragmentChatBinding

class ChatTabFragment : BaseFragment<FragmentChatBinding>(FragmentChatBinding::inflate) {

}
