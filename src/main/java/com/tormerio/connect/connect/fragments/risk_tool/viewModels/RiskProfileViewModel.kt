/*
 * Requests the risk profile score for a URL as soon as it is constructed. The point is kept in
 * latLng and the answer is published in politicalResponse.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels

import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng
import com.tormerio.connect.connect.activities.map.RiskProfileProvider
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.map.RiskProfileResponse

import javax.inject.Inject

class RiskProfileViewModel(url: String, cords: LatLng) : ViewModel() {

    @Inject
    lateinit var violenceScore: RiskProfileProvider

    var politicalResponse = VariableWithoutInit<RiskProfileResponse>()
    var latLng = Variable(cords)

    /**
     * Injection must run before the request, which uses the injected provider. A failure publishes
     * an empty response, so observers get a value in either case.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
        violenceScore.getRiskProfileScore(
                url,
                {
                    politicalResponse.value = it
                },
                {
                    politicalResponse.value = RiskProfileResponse(listOf())
                }
        )
    }
}
