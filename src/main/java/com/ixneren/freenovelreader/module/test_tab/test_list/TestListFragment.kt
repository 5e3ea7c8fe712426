package com.ixneren.freenovelreader.module.test_tab.test_list

import androidx.fragment.app.Fragment

/**
 * The test list page, the page type of test_fragment_list's binding.
 */
class TestListFragment : Fragment()
