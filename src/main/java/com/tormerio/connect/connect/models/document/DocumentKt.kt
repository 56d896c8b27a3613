package com.tormerio.connect.connect.models.document
