// Stand-in for the Chivox speech-scoring SDK (com.chivox), which no registry here serves:
// only the members the app calls.
package com.chivox;

public interface IEvaluationResultCallback {

    void callback(EvaluationResult evaluationResult);

    void onVolumeCallback(double volume);

    void onCompletion();
}
