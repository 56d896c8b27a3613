package com.tormerio.connect.connect.fragments
