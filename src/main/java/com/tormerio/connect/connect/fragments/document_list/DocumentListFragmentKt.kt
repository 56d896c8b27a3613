package com.tormerio.connect.connect.fragments.document_list
