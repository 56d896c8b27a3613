package com.tormerio.connect.connect.usage.firebase_usage

import com.tormerio.connect.connect.usage.UsageEvent
import com.tormerio.connect.connect.usage.UsageReporter

/**
 * Generic Firebase Usage Event to send events to Firebase with validation of event name and parameters
 * ----------------------
 * Create a class the inherits this class's constructor
 *                 OR
 * create a instance of this class (constructor is open) and give it an event name
 * ----------------------
 * USE:
 * FirstUniqueUsageEvent().withFirstValidUniqueParameter().withSecondValidUniqueParameter().report()
 */
open class FirebaseUsageEvent : UsageEvent() {

    /**
     * Blank by default; report then sends an error event instead of this event.
     */
    var eventName: String = ""
        protected set

    /**
     * Only String values count as set; the checks treat any other type as unset.
     */
    val parameters: HashMap<String, Any> = hashMapOf()

    /**
     * Checks only the event name; subclasses override this to pass their obligatory parameters.
     */
    open fun report() = report(emptyList())

    protected fun withParameter(key: String, value: String): FirebaseUsageEvent {
        // A repeated key overwrites the earlier value.
        parameters[key] = value
        return this
    }

    protected fun report(obligatoryParams: List<String>, additionalParams: List<String> = emptyList()) {
        val allParams = obligatoryParams + additionalParams

        // The name is checked first, so an unnamed event reports only that error, never a
        // parameter error.
        if (eventName.isBlank()) {
            // ERROR: Event name is not set
            val errorMessage = prepareMessageForEventWithNoName()
            ErrorUsageEvent(errorMessage).report()

        } else if (!areAllParametersSet(obligatoryParams, allParams)) {
            // ERROR: Event parameters are not set
            val errorMessage = prepareMessageForEventWithParametersProblem(allParams)
            ErrorUsageEvent(errorMessage).report()

        } else {
            // No errors, report
            UsageReporter.report(this)
        }
    }

    /**
     * Check parameter values: for each obligatoryParams and allParams to determine if all parameters are set.
     * For allParams, if any parameter is null the value is considered not set. For obligatoryParams, if the value
     * is null or blank the value is considered not set.
     *
     * @return Are all parameters set?
     */
    private fun areAllParametersSet(obligatoryParams: List<String>, allParams: List<String>): Boolean {
        for (key in allParams) {
            // Missing keys and non-String values both fail here.
            parameters[key] as? String ?: return false
        }

        for (key in obligatoryParams) {
            // Obligatory keys are also in allParams, so this only adds the blank check: " " passes
            // the loop above but fails here.
            if ((parameters[key] as? String)?.isBlank() != false) return false
        }

        return true
    }

    private fun prepareMessageForEventWithNoName(): String {
        val className = javaClass.simpleName
        return "$className: Event name is blank!"
    }

    private fun prepareMessageForEventWithParametersProblem(parameters: List<String>): String {
        val className = javaClass.simpleName
        var errorMessage = "$className: "

        for (key in parameters) {
            var value = this.parameters[key] as? String ?: parameterValueNull

            if (value.isBlank()) {
                value = parameterValueBlank
            }

            val parameterString = ErrorMessageConstant.parameterSyntax(key, value)
            errorMessage += parameterString
        }

        // For example, "PitchcardEvent: type: open, pitchcard_name: blank" once the trailing ", "
        // is removed.
        return errorMessage.dropLast(2) // Drop ", " suffix
    }

    companion object ErrorMessageConstant {
        const val parameterValueNull = "null"
        const val parameterValueBlank = "blank"
        const val eventNameBlank = "Event name is blank!"

        fun parameterSyntax(key: String, value: String) = "$key: $value, "
    }
}
